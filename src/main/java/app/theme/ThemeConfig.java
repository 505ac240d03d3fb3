/*
 * Holds three integer color values for a theme and moves them into and out of an Android Bundle.
 * fromBundle reads the keys colorPrimary, colorPrimaryDark and colorTextPrimary through
 * BundleReader, while toBundle hands the object to BundleWriter, whose bundle comes entirely from
 * its base class.
 */
package app.theme;

import android.os.Bundle;

import app.fraud.BaseParams;
import app.params.ParamsSource;
import model3.BaseModel;

public class ThemeConfig extends BaseModel {

  private int primaryColorDark;
  private int primaryColor;
  private int textPrimaryColor;

  /**
   * The parameter order is primary, dark, text, which differs from the field declaration order, so
   * callers must pass them in that order.
   */
  public ThemeConfig(int colorPrimary, int colorPrimaryDark, int colorTextPrimary) {
    this.primaryColor = colorPrimary;
    this.primaryColorDark = colorPrimaryDark;
    this.textPrimaryColor = colorTextPrimary;
  }

  /**
   * Leaves all three colors at 0; readColors starts from this and then fills each color through
   * its setter.
   */
  public ThemeConfig() {
  }

  public int getPrimaryColorDark() {
    return primaryColorDark;
  }

  public int getPrimaryColor() {
    return primaryColor;
  }

  public int getTextPrimaryColor() {
    return textPrimaryColor;
  }

  public void setPrimaryColorDark(int primaryColorDark) {
    this.primaryColorDark = primaryColorDark;
  }

  public void setPrimaryColor(int primaryColor) {
    this.primaryColor = primaryColor;
  }

  public void setTextPrimaryColor(int textPrimaryColor) {
    this.textPrimaryColor = textPrimaryColor;
  }

  public static ThemeConfig fromBundle(Bundle bundle) {
    return new BundleReader(bundle).readColors();
  }

  public Bundle toBundle() {
    return new BundleWriter(this).c();
  }

  protected static class BundleWriter extends app.bundle.BaseBundleWriter {

    protected BundleWriter(ThemeConfig params) {
      super(params);
    }

    @Override
    protected Bundle c() {
      return super.c();

    }
  }

  protected static class BundleReader extends BaseParams {

    public BundleReader(Bundle source) {
      super(source);
    }

    @Override
    protected boolean isValid() {
      boolean fromParamsSource = getSource() instanceof ParamsSource;
      // Returns true for any source, so every bundle passed to fromBundle is read.
      return true;
    }

    protected ThemeConfig readColors() {
      ThemeConfig tc = new ThemeConfig();
      // Each key matches a constructor parameter name, so a bundle's keys line up with the
      // three-argument constructor.
      tc.setPrimaryColor(getInteger("colorPrimary"));
      tc.setPrimaryColorDark(getInteger("colorPrimaryDark"));
      tc.setTextPrimaryColor(getInteger("colorTextPrimary"));
      return tc;
    }
  }

}
