// Stand-in for the wallet SDK's virtual card (Card2), as the stand-in's wallet (WalletView) keeps
// it: the app's id for the card, the PAN's last digits, the token number of its one EMV
// application, and whether the wallet has activated it.
package app.card;

import java.util.Collections;
import java.util.List;

public final class Card2 {

    private final String id;
    private final String lastDigits;
    private final String token;
    private final boolean active;

    public Card2(String id, String lastDigits, String token, boolean active) {
        this.id = id;
        this.lastDigits = lastDigits;
        this.token = token;
        this.active = active;
    }

    public String getId() {
        return id;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    public List<String> getEmvApplicationIds() {
        return Collections.singletonList(token);
    }

    public boolean isActive() {
        return active;
    }
}
