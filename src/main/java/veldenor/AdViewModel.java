/*
 * Presents an AdBid as a push authentication request by renaming its fields: title as id,
 * timestamp as expiry, payload as issuer data.
 */
package veldenor;

import ads.response.AdBid;

import java.util.Arrays;

final public class AdViewModel {
    final private AdBid bid;

    public AdViewModel(AdBid bid) {
        this.bid = bid;
    }

    final public String getPatternName() {
        return bid.getPatternName();
    }

    final public long getExpiryTimestamp() {
        return bid.getTimestamp();
    }

    final public String getId() {
        return bid.getTitle();
    }

    final public byte[] getIssuerData() {
        return bid.getPayload();
    }

    @Override
    final public String toString() {
        // Issuer bytes are printed element by element, for example [1, -2], not as an array
        // reference.
        return "PushAuthenticationRequest{" +
                "id=" + getId() +
                ", customerAuthenticationPatternName=" + getPatternName() +
                ", issuerData=" + Arrays.toString(getIssuerData()) +
                ", expiryTimestamp=" + getExpiryTimestamp() +
                '}';
    }
}
