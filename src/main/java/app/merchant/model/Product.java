package app.merchant.model;

import android.graphics.Color;

import app.util.TextNormalizer;

import com.guerdons.prinefen.R;
import com.brisavik.prinefen.models.ProductCode;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.o1_2;

import logging.Logger2;

import text.ContentReader;

/**
 * Realm-backed product; the single-letter methods are the persistence accessors and the public
 * getters and setters route through them rather than the fields.
 */
public class Product extends RealmObject implements o1_2 {
    private int color;
    private String category;
    private String name;
    private String title;
    private String iconUrl;
    private String affiliateColor;

    private String productCodeText;

    /**
     * The proxy hook runs only when Realm instantiates a generated subclass; plain instances skip
     * it.
     */
    public Product() {
        // Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).z();
        }
    }

    /**
     * The argument is stored as the affiliate color string, which setProductCode later parses.
     */
    public Product(String productRepository) {
        this();
        // this() already ran the same proxy hook, so a proxy instance has it invoked twice here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).z();
        }
        this.affiliateColor = productRepository;
    }

    /**
     * Applies the affiliate color when one is set, then stores the product code.
     */
    public final void setProductCode(ProductCode productCode) {
        // A blank or null affiliate color leaves the current color unchanged.
        if (!TextNormalizer.isBlank(affiliateColor)) {
            try {
                // Color.parseColor accepts forms such as "#RRGGBB"; anything else throws and is
                // only logged, so the product code below is still stored.
                r(Color.parseColor(affiliateColor));
            } catch (Exception e) {
                Logger2.Companion.error(e, "Cannot parse affiliate color: %s", affiliateColor);
            }
        }

        // Stores the code's toString form; a null code clears the stored text.
        realmSet$mProductCodeAsString((productCode == null) ? null : productCode.toString());
    }

    /**
     * Maps the category to a drawable by checking each label in order and returning the first
     * match; unknown or null categories fall back to R.color.blue_1, which is a color resource,
     * not a drawable.
     */
    public final int getCategoryBackgroundColor() {
        int backgroundColor;
        // The trailing false, 2, null arguments are passed unchanged on every check; the first
        // matching label decides, so the order of these branches matters if one label can match
        // another.
        if (ContentReader.matches(w(), "BOUCHERIE", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_background_color_butchery;
        } else if (ContentReader.matches(w(), "BOULANGERIE", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_background_color_bakery;
        } else if (ContentReader.matches(w(), "CULTURE - EVASION", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_background_color_culture;
        } else if (ContentReader.matches(w(), "EPICERIE", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_background_color_grocery;
        } else if (ContentReader.matches(w(), "GRANDE DISTRIBUTION", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_background_color_retail;
        } else if (ContentReader.matches(w(), "HOTEL", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_background_color_hotel;
        } else if (ContentReader.matches(w(), "MAGASIN SPECIALISE", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_background_color_specialized;
        } else if (ContentReader.matches(w(), "MAISON - EQUIPEMENT", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_background_color_home;
        } else if (ContentReader.matches(w(), "RESTAURANT A THEME", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_background_color_themed;
        } else if (ContentReader.matches(w(), "RESTAURANT D'ENTREPRISE", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_background_color_company;
        } else if (ContentReader.matches(w(), "RESTAURANT RAPIDE", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_background_color_fastfood;
        } else if (ContentReader.matches(w(), "RESTAURANT TRADITIONNEL", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_background_color_tradition;
        } else if (ContentReader.matches(w(), "TRAITEUR", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_background_color_caterer;
        } else {
            backgroundColor = R.color.blue_1;
        }
        return backgroundColor;
    }

    /**
     * Returns the category, not the product code text.
     */
    public final String getCode() {
        return w();
    }

    /**
     * Same label order as getCategoryBackgroundColor; unmatched categories reuse the tradition
     * icon instead of a distinct default.
     */
    public final int getCategoryNoBackgroundIcon() {
        int backgroundColor;
        if (ContentReader.matches(w(), "BOUCHERIE", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_no_background_butchery;
        } else if (ContentReader.matches(w(), "BOULANGERIE", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_no_background_backery;
        } else if (ContentReader.matches(w(), "CULTURE - EVASION", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_no_background_culture;
        } else if (ContentReader.matches(w(), "EPICERIE", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_no_background_grocery;
        } else if (ContentReader.matches(w(), "GRANDE DISTRIBUTION", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_no_background_retail;
        } else if (ContentReader.matches(w(), "HOTEL", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_no_background_hotel;
        } else if (ContentReader.matches(w(), "MAGASIN SPECIALISE", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_no_background_specialized;
        } else if (ContentReader.matches(w(), "MAISON - EQUIPEMENT", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_no_background_home;
        } else if (ContentReader.matches(w(), "RESTAURANT A THEME", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_no_background_themed;
        } else if (ContentReader.matches(w(), "RESTAURANT D'ENTREPRISE", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_no_background_company;
        } else if (ContentReader.matches(w(), "RESTAURANT RAPIDE", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_no_background_fastfood;
        } else if (ContentReader.matches(w(), "RESTAURANT TRADITIONNEL", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_no_background_tradition;
        } else if (ContentReader.matches(w(), "TRAITEUR", false, 2, null)) {
            backgroundColor = R.drawable.new_ic_category_no_background_caterer;
        } else {
            backgroundColor = R.drawable.new_ic_category_no_background_tradition;
        }
        return backgroundColor;
    }


    // region getters / setters
    public final int getColorInt() {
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

    @Override
    public void a(String borderTitle) {
        name = borderTitle;
    }

    @Override
    public String Y() {
        return title;
    }

    @Override
    public void c0(String borderName) {
        title = borderName;
    }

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
