// Stand-in for the wallet SDK's HCE transaction, as handed to HceTransactionListener.
package fr.welvivik.sdk;

import java.math.BigDecimal;
import java.util.Currency;

public final class RequestContext {

    private final String cardId;
    private final String emvApplicationGroupId;
    private final String emvApplicationId;
    private final Currency currency;
    private final BigDecimal amount;

    public RequestContext(String cardId, String emvApplicationGroupId, String emvApplicationId,
                          Currency currency, BigDecimal amount) {
        this.cardId = cardId;
        this.emvApplicationGroupId = emvApplicationGroupId;
        this.emvApplicationId = emvApplicationId;
        this.currency = currency;
        this.amount = amount;
    }

    public String getCardId() {
        return cardId;
    }

    public String getEmvApplicationGroupId() {
        return emvApplicationGroupId;
    }

    public String getEmvApplicationId() {
        return emvApplicationId;
    }

    public Currency getCurrency() {
        return currency;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
