// Stand-in for the wallet SDK's transaction data (payment.TransactionResult), with the values the app
// copies from a finished HCE transaction.
package payment;

import java.math.BigDecimal;
import java.util.Currency;

public final class TransactionResult {

    private final String cardId;
    private final String emvApplicationGroupId;
    private final String emvApplicationId;
    private final Currency currency;
    private final BigDecimal amount;

    public TransactionResult(String cardId, String emvApplicationGroupId, String emvApplicationId,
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
