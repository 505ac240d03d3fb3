package storage;

import com.google.android.gms.maps.model.LatLng;
import com.brisavik.prinefen.models.Coordinates;
import com.brisavik.prinefen.models.CustomerCustomization;
import com.brisavik.prinefen.models.UserInformation;

import java.util.Date;

/**
 * Small user and app state kept across launches: login, user, customization, favourite card,
 * wallet, map position and the server date.
 */
public interface PersistenceManager {
    void clear();

    boolean isNewUser();

    boolean isWalletActivated();

    String getFavoriteCardId();

    /**
     * The error count is an int, and its timestamp is a long from
     * getLatestRegistrationCheckErrorTimestamp.
     */
    int getRegistrationCheckErrorCount();

    void setServerDate(Date date);

    Date getServerDate();

    CustomerCustomization getCustomerCustomization();

    LatLng getLatestMapTarget();

    /**
     * Zoom level is a float, saved through saveLatestZoomLevel.
     */
    float getLatestMapZoomLevel();

    UserInformation getUserInformation();

    Coordinates getUserLocation();

    void setFavoriteCardId(String favoriteCardId);

    void setNewUser(boolean newUser);

    boolean isFavoriteCard(String cardId);

    /**
     * Returns a boxed Boolean that may be null, unlike the other flags here.
     */
    Boolean isUserLoggedIn();

    long getLatestRegistrationCheckErrorTimestamp();

    void saveCustomerCustomization(CustomerCustomization customerCustomization);

    void saveLatestBalanceUpdateDate(Date date);

    void saveLatestMapTarget(LatLng latLng);

    void saveLatestZoomLevel(float zoomLevel);

    void setUserInformation(UserInformation userInformation);

    void setUserLocation(Coordinates coordinates);

    void setUserLoggedIn(boolean userLoggedIn);

    void setWalletActivated(boolean walletActivated);
}
