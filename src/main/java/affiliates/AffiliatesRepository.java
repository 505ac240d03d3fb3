/*
 * Declares the data source behind an affiliate map and list: partners, the user's location, the
 * last map camera target and zoom, on/off filter flags for product categories within a product
 * universe, and remote fetches. Methods that take a Continuation and return Object are Kotlin
 * suspend functions as seen from Java. Apart from loadAffiliate, which returns its Merchant as the
 * suspend result, they report through the given callback, which receives a TaskError when one is
 * passed.
 */
package affiliates;

import com.google.android.gms.maps.model.LatLng;
import com.brisavik.prinefen.models.Coordinates;
import com.brisavik.prinefen.models.Partner;
import com.brisavik.prinefen.models.PaymentMethod;
import com.brisavik.prinefen.models.ProductCode;
import com.brisavik.prinefen.models.common.TaskError;

import app.merchant.model.Merchant;
import app.merchant.model.MerchantPage;
import app.merchant.model.Product;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

public interface AffiliatesRepository {

    List<Partner> getPartners();

    void setUserLocation(Coordinates coordinates);

    Coordinates getUserLocation();

    /**
     * Queries merchants inside the latitude/longitude box given by the four min/max bounds,
     * narrowed by universe, payment method and the virtual flag.
     */
    List<Merchant> getAffiliates(ProductCode universe, PaymentMethod paymentMethod, double minLatitude,
                                 double maxLatitude, double minLongitude, double maxLongitude,
                                 boolean virtual);


    LatLng getLatestMapTarget();

    void saveLatestMapTarget(LatLng Position);

    float getLatestMapZoomLevel();

    void setLatestMapZoomLevel(float zoomLevel);

    Merchant findAffiliate(String affiliateCode);

    List<Product> getCategories(ProductCode universe);

    /**
     * Sets the flag for one category; getAffiliateCategoryFilterState takes the same Product as
     * its key.
     */
    void setAffiliateCategoryFilterState(Product category, boolean state);

    boolean getAffiliateCategoryFilterState(Product category);

    List<String> getSelectedAffiliateCategoryCodes();

    void resetCategoryFilters();

    boolean isCategoryFilterActive();

    ProductCode getCurrentUniverse();

    Object fetchCategories(Map<String, String> headers, Map<String, String> options,
                           Function2<? super MerchantPage, ? super TaskError, Unit> onResult,
                           Continuation<? super Unit> $completion);

    Object fetchAffiliates(Map<String, String> headers, Map<String, String> options,
                           Function2<? super List<? extends Merchant>, ? super TaskError, Unit> onResult,
                           Continuation<? super Unit> $completion);

    Object loadProducts(ProductCode productCodes, Function1<? super TaskError, Unit> onError,
                        Continuation<? super Unit> $completion);

    /**
     * Unlike fetchAffiliate, delivers the Merchant as the suspend result rather than through a
     * callback.
     */
    Object loadAffiliate(String affiliateCode, Continuation<? super Merchant> $completion);

    Object fetchAffiliate(String affiliateCode,
                          Function2<? super Merchant, ? super TaskError, Unit> onSuccess,
                          Continuation<? super Unit> $completion);

    /**
     * The affiliate category arrives as a string map alongside universe and payment method, and
     * failures go to onFailure as a TaskError.
     */
    Object createOrder(Map<String, String> affiliateCategory, ProductCode universe,
                       PaymentMethod paymentMethod, Function1<? super TaskError, Unit> onFailure,
                       Continuation<? super Unit> $completion);
}
