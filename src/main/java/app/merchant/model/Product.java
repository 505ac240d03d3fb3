/*
 * Holds a merchant product as a Realm object: category, name, title, icon URL, a color int and the
 * product code as text. Every public getter and setter goes through the short interface accessors
 * (e/r, w/J, c/a, Y/c0, q/h), so an overriding proxy sees each read and write. The affiliate color
 * passed to the one-argument constructor becomes the color int only when setProductCode is called.
 * The two category methods map the category text to drawable or color resource ids for display.
 */
package app.merchant.model;

import android.graphics.Color;

import app.util.TextNormalizer;

import com.guerdons.prinefen.R;
import com.brisavik.prinefen.models.ProductCode;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ProductRealmProxyInterface;

import timber.log.Timber;

import kotlin.text.StringsKt;

public class Product extends RealmObject implements ProductRealmProxyInterface {
    /**
     * Color int set by setProductCode from the affiliate color; it stays 0 until a parse succeeds.
     */
    private int color;
    private String category;
    private String name;
    private String title;
    private String iconUrl;
    /**
     * Color text from the one-argument constructor, later parsed with Color.parseColor in
     * setProductCode.
     */
    private String affiliateColor;

    private String productCodeText;

    /**
     * Both constructors inject the object context when Realm has created this instance as a proxy
     * subclass; a plain instance skips the step.
     */
    public Product() {
        // Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Product(String productRepository) {
        this();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.affiliateColor = productRepository;
    }

    /**
     * Applies the affiliate color when one is set, then stores the product code.
     */
    public final void setProductCode(ProductCode productCode) {
        if (!TextNormalizer.isBlank(affiliateColor)) {
            try {
                // A bad value such as "red-ish" makes parseColor throw; the failure is logged, the
                // color keeps its previous value, and the product code is still stored below.
                r(Color.parseColor(affiliateColor));
            } catch (Exception e) {
                Timber.e(e, "Cannot parse affiliate color: %s", affiliateColor);
            }
        }

        // A null code clears the stored text instead of throwing.
        realmSet$mProductCodeAsString((productCode == null) ? null : productCode.toString());
    }

    public final int getCategoryBackgroundColor() {
        int backgroundColor;
        // A null category falls back to a plain color resource, not one of the category drawables,
        // so callers can get either kind of id.
        if (w() == null) {
            return R.color.blue_1;
        }
        // Each check is a case-sensitive substring test; the first matching label decides, so the
        // order of these branches matters if one label can match another.
        if (StringsKt.contains(w(), "BOUCHERIE", false)) {
            backgroundColor = R.drawable.new_ic_category_background_color_butchery;
        } else if (StringsKt.contains(w(), "BOULANGERIE", false)) {
            backgroundColor = R.drawable.new_ic_category_background_color_bakery;
        } else if (StringsKt.contains(w(), "CULTURE - EVASION", false)) {
            backgroundColor = R.drawable.new_ic_category_background_color_culture;
        } else if (StringsKt.contains(w(), "EPICERIE", false)) {
            backgroundColor = R.drawable.new_ic_category_background_color_grocery;
        } else if (StringsKt.contains(w(), "GRANDE DISTRIBUTION", false)) {
            backgroundColor = R.drawable.new_ic_category_background_color_retail;
        } else if (StringsKt.contains(w(), "HOTEL", false)) {
            // For a category "HOTEL RESTAURANT RAPIDE" this branch wins and the fast-food branch
            // below is never reached.
            backgroundColor = R.drawable.new_ic_category_background_color_hotel;
        } else if (StringsKt.contains(w(), "MAGASIN SPECIALISE", false)) {
            backgroundColor = R.drawable.new_ic_category_background_color_specialized;
        } else if (StringsKt.contains(w(), "MAISON - EQUIPEMENT", false)) {
            backgroundColor = R.drawable.new_ic_category_background_color_home;
        } else if (StringsKt.contains(w(), "RESTAURANT A THEME", false)) {
            backgroundColor = R.drawable.new_ic_category_background_color_themed;
        } else if (StringsKt.contains(w(), "RESTAURANT D'ENTREPRISE", false)) {
            backgroundColor = R.drawable.new_ic_category_background_color_company;
        } else if (StringsKt.contains(w(), "RESTAURANT RAPIDE", false)) {
            backgroundColor = R.drawable.new_ic_category_background_color_fastfood;
        } else if (StringsKt.contains(w(), "RESTAURANT TRADITIONNEL", false)) {
            backgroundColor = R.drawable.new_ic_category_background_color_tradition;
        } else if (StringsKt.contains(w(), "TRAITEUR", false)) {
            backgroundColor = R.drawable.new_ic_category_background_color_caterer;
        } else {
            // Unmatched text, including lowercase spellings such as "boucherie", lands here.
            backgroundColor = R.color.blue_1;
        }
        return backgroundColor;
    }

    /**
     * Returns the category text, the same value the two icon methods test, not the stored product
     * code.
     */
    public final String getCode() {
        return w();
    }

    public final int getCategoryNoBackgroundIcon() {
        int backgroundColor;
        // Unlike the background variant, both null and unmatched categories fall back to the
        // traditional-restaurant icon rather than to a color.
        if (w() == null) {
            return R.drawable.new_ic_category_no_background_tradition;
        }
        // Same labels in the same order as getCategoryBackgroundColor, so a category picks a
        // matching pair of resources; a new label belongs in both chains.
        if (StringsKt.contains(w(), "BOUCHERIE", false)) {
            backgroundColor = R.drawable.new_ic_category_no_background_butchery;
        } else if (StringsKt.contains(w(), "BOULANGERIE", false)) {
            backgroundColor = R.drawable.new_ic_category_no_background_backery;
        } else if (StringsKt.contains(w(), "CULTURE - EVASION", false)) {
            backgroundColor = R.drawable.new_ic_category_no_background_culture;
        } else if (StringsKt.contains(w(), "EPICERIE", false)) {
            backgroundColor = R.drawable.new_ic_category_no_background_grocery;
        } else if (StringsKt.contains(w(), "GRANDE DISTRIBUTION", false)) {
            backgroundColor = R.drawable.new_ic_category_no_background_retail;
        } else if (StringsKt.contains(w(), "HOTEL", false)) {
            backgroundColor = R.drawable.new_ic_category_no_background_hotel;
        } else if (StringsKt.contains(w(), "MAGASIN SPECIALISE", false)) {
            backgroundColor = R.drawable.new_ic_category_no_background_specialized;
        } else if (StringsKt.contains(w(), "MAISON - EQUIPEMENT", false)) {
            backgroundColor = R.drawable.new_ic_category_no_background_home;
        } else if (StringsKt.contains(w(), "RESTAURANT A THEME", false)) {
            backgroundColor = R.drawable.new_ic_category_no_background_themed;
        } else if (StringsKt.contains(w(), "RESTAURANT D'ENTREPRISE", false)) {
            backgroundColor = R.drawable.new_ic_category_no_background_company;
        } else if (StringsKt.contains(w(), "RESTAURANT RAPIDE", false)) {
            backgroundColor = R.drawable.new_ic_category_no_background_fastfood;
        } else if (StringsKt.contains(w(), "RESTAURANT TRADITIONNEL", false)) {
            backgroundColor = R.drawable.new_ic_category_no_background_tradition;
        } else if (StringsKt.contains(w(), "TRAITEUR", false)) {
            backgroundColor = R.drawable.new_ic_category_no_background_caterer;
        } else {
            backgroundColor = R.drawable.new_ic_category_no_background_tradition;
        }
        return backgroundColor;
    }


    // region getters / setters
    public final int getColorInt() {
        // Returns 0 for a product whose color was never set or never parsed.
        return e();
    }

    public final String getNameString() {
        return c();
    }

    public final String getTitleString() {
        return Y();
    }

    public final void setIconUrlString(String iconUrl) {
        h(iconUrl);
    }

    public final void setCategoryString(String category) {
        J(category);
    }

    public final void setNameString(String name) {
        a(name);
    }

    public final void setTitleString(String title) {
        c0(title);
    }

    /**
     * Raw product code text as stored by setProductCode; no getter in this class turns it back
     * into a ProductCode.
     */
    @Override
    public String realmGet$mProductCodeAsString() {
        return productCodeText;
    }

    @Override
    public int e() {
        return color;
    }

    @Override
    public void r(int borderNewColor) {
        color = borderNewColor;
    }

    @Override
    public String w() {
        return category;
    }

    @Override
    public void J(String borderCategory) {
        category = borderCategory;
    }

    @Override
    public String c() {
        return name;
    }

    /**
     * Sets the name field despite the parameter name; setNameString relies on this.
     */
    @Override
    public void a(String borderTitle) {
        name = borderTitle;
    }

    @Override
    public String Y() {
        return title;
    }

    /**
     * Sets the title field; setTitleString routes here.
     */
    @Override
    public void c0(String borderName) {
        title = borderName;
    }

    /**
     * The icon URL has no public getter here; only this accessor reads it.
     */
    @Override
    public String q() {
        return iconUrl;
    }

    @Override
    public void h(String borderIconUrl) {
        iconUrl = borderIconUrl;
    }

    @Override
    public void realmSet$mProductCodeAsString(String value) {
        productCodeText = value;
    }
    // endregion
}
