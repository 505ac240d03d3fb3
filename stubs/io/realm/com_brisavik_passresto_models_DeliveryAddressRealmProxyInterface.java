// Stand-in for the com_brisavik_passresto_models_DeliveryAddressRealmProxyInterface proxy interface that Realm's build plugin generates for com.brisavik.prinefen.models.DeliveryAddress:
// the accessors the model implements.
package io.realm;

public interface com_brisavik_passresto_models_DeliveryAddressRealmProxyInterface {
    String realmGet$mCardInternalId();
    String realmGet$mCity();
    String realmGet$mCorporateName();
    String realmGet$mCountry();
    String realmGet$mCountryIsoCode();
    String realmGet$mDeliveryLocationCode();
    String realmGet$mDeliveryType();
    String realmGet$mPostalCode();
    String realmGet$mStreetFistPart();
    String realmGet$mStreetSecondPart();
    String realmGet$mStreetThirdPart();
    void realmSet$mCardInternalId(String cardInternalId);
    void realmSet$mCity(String city);
    void realmSet$mCorporateName(String corporateName);
    void realmSet$mCountry(String country);
    void realmSet$mCountryIsoCode(String countryIsoCode);
    void realmSet$mDeliveryLocationCode(String deliveryLocationCode);
    void realmSet$mDeliveryType(String deliveryType);
    void realmSet$mPostalCode(String postalCode);
    void realmSet$mStreetFistPart(String streetFirstPart);
    void realmSet$mStreetSecondPart(String streetSecondPart);
    void realmSet$mStreetThirdPart(String streetThirdPart);
}
