/*
 * Stores small user and app settings as key-value pairs in Paper's default book, implementing
 * PersistenceManager. Every method fetches Paper.book() afresh and reads or writes one fixed
 * string key, so the object holds no state of its own and any instance sees the same data. Flag
 * and number readers pass a fallback to read, so a missing key yields a default; the object-valued
 * getters pass none and return null when nothing was saved. The favorite card and user information
 * setters delete their key on null instead of writing it.
 */
package com.brisavik.prinefen.persistence;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.android.gms.maps.model.LatLng;
import com.brisavik.prinefen.models.Coordinates;
import com.brisavik.prinefen.models.CustomerCustomization;
import com.brisavik.prinefen.models.UserInformation;
import com.brisavik.prinefen.models.common.BrisavikConstants;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.util.Date;

import storage.PersistenceManager;

@Keep
public class PaperPersistenceManager implements PersistenceManager {

    @Override
    public void clear() {
        Book book = Paper.book();
        // destroy wipes every key in the default book, so afterwards isNewUser reads true again
        // and every other getter returns its fallback or null.
        book.destroy();
    }

    @Override
    public boolean isNewUser() {
        return Paper.book().read("KEY_NEW_USER", true);
    }

    @Override
    public boolean isWalletActivated() {
        return Paper.book().read("KEY_WALLET_ACTIVATED", false);
    }

    @Override
    public String getFavoriteCardId() {
        Book book = Paper.book();
        return book.read("KEY_FAVORITE_CARD_ID");
    }

    @Override
    public int getRegistrationCheckErrorCount() {
        Book book = Paper.book();
        return book.read("KEY_REGISTRATION_CHECK_ERROR_COUNT", 0);
    }

    @Override
    public void setServerDate(Date date) {
        Book book = Paper.book();
        book.write("KEY_SERVER_DATE", date);
    }

    @Override
    public Date getServerDate() {
        Book book = Paper.book();
        return book.read("KEY_SERVER_DATE");
    }

    @Override
    public CustomerCustomization getCustomerCustomization() {
        Book book = Paper.book();
        return book.read("KEY_CUSTOMER_CUSTOMIZATION");
    }

    @Override
    public com.google.android.gms.maps.model.LatLng getLatestMapTarget() {
        return Paper.book().read("KEY_LATEST_MAP_TARGET");
    }

    @Override
    public float getLatestMapZoomLevel() {
        // With nothing saved the zoom falls back to the BrisavikConstants value;
        // saveLatestZoomLevel writes a float, so the stored value reads back as the same type.
        return Paper.book().read("KEY_LATEST_MAP_ZOOM", BrisavikConstants.FRANCE_MIN_ZOOM);
    }

    @Override
    public UserInformation getUserInformation() {
        Book book = Paper.book();
        return book.read("KEY_USER_INFORMATION");
    }

    @Override
    public Coordinates getUserLocation() {
        Book book = Paper.book();
        return book.contains("KEY_USER_COORDINATES") ? book.read("KEY_USER_COORDINATES") : null;
    }

    @Override
    public void setFavoriteCardId(String favoriteCardId) {
        Book book = Paper.book();
        // Deleting instead of writing null makes getFavoriteCardId return null afterwards.
        if (favoriteCardId == null) {
            book.delete("KEY_FAVORITE_CARD_ID");
        } else {
            book.write("KEY_FAVORITE_CARD_ID", favoriteCardId);
        }
    }

    @Override
    public void setNewUser(boolean newUser) {
        Book book = Paper.book();
        book.write("KEY_NEW_USER", newUser);
    }

    @Override
    public boolean isFavoriteCard(String cardId) {
        // TextUtils.equals is null-safe and treats two nulls as equal: with no favorite stored,
        // isFavoriteCard(null) is true while isFavoriteCard("42") is false.
        return TextUtils.equals(cardId, getFavoriteCardId());
    }

    @Override
    public Boolean isUserLoggedIn() {
        // The return type is a boxed Boolean, but the false fallback means a missing key yields
        // false rather than null.
        return Paper.book().read("KEY_USER_LOGGED_IN_FLAG", false);
    }

    @Override
    public long getLatestRegistrationCheckErrorTimestamp() {
        Book book = Paper.book();
        // The (long) cast makes the fallback a Long, so the generic read returns a Long matching
        // the long result; a plain 0 would make the default an Integer.
        return book.read("KEY_LATEST_REGISTRATION_CHECK_ERROR_TIMESTAMP", (long) 0);
    }

    @Override
    public void saveCustomerCustomization(CustomerCustomization customerCustomization) {
        Book book = Paper.book();
        book.write("KEY_CUSTOMER_CUSTOMIZATION", customerCustomization);
    }

    @Override
    public void saveLatestBalanceUpdateDate(Date date) {
        Book book = Paper.book();
        book.write("KEY_LATEST_BALANCE_UPDATE", date);
    }

    @Override
    public void saveLatestMapTarget(LatLng latLng) {
        Book book = Paper.book();
        book.write("KEY_LATEST_MAP_TARGET", latLng);
    }

    @Override
    public void saveLatestZoomLevel(float zoomLevel) {
        Book book = Paper.book();
        book.write("KEY_LATEST_MAP_ZOOM", zoomLevel);
    }

    @Override
    public void setUserInformation(UserInformation userInformation) {
        Book book = Paper.book();
        if (userInformation == null) {
            book.delete("KEY_USER_INFORMATION");
        } else {
            book.write("KEY_USER_INFORMATION", userInformation);
        }
    }

    @Override
    public void setUserLocation(Coordinates coordinates) {
        Book book = Paper.book();
        book.write("KEY_USER_COORDINATES", coordinates);
    }

    @Override
    public void setUserLoggedIn(boolean userLoggedIn) {
        Book book = Paper.book();
        book.write("KEY_USER_LOGGED_IN_FLAG", userLoggedIn);
    }

    @Override
    public void setWalletActivated(boolean walletActivated) {
        Book book = Paper.book();
        book.write("KEY_WALLET_ACTIVATED", walletActivated);
    }
}
