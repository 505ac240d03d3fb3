/*
 * Wraps an Account and presents it as a card, with each getter reading from the account, its info
 * object or its issuer info. Getters that need account info return null when that info is absent
 * instead of throwing. getCardDisplay keeps the first non-null display it obtains, and toString
 * gathers every getter into one line.
 */
package app.card;

import android.content.Context;

import app.account.Account;
import app.emv.EmvApplicationGroup;
import app.error.ProtocolException;
import fr.welvivik.sdk.StatusListener;

import java.util.Date;
import java.util.Map;

public final class Card2 {

    /**
     * Filled lazily by getCardDisplay and never reset.
     */
    private CardDisplay cardDisplay;
    private final Account account;
    public Card2(Account account) {
        this.account = account;
    }

    /**
     * Hands context and listener straight to Account.activate; a ProtocolException from it reaches
     * the caller unchanged.
     */
    public final void  initialize(Context context, StatusListener listener) throws ProtocolException {
        account.activate(context, listener);
    }

    public final int getAvailablePaymentKeyNumber() {
        return account.getAvailableKeyNumber();
    }

    @Deprecated()
    public final String getBin() {
        // getInfo is read twice, once for the null check and once for the value.
        if (account.getInfo() != null) {
            return account.getInfo().getBin();
        }
        return null;
    }

    public final Short getCountryCodeNumber() {
        return account.getShortPayload();
    }

    @Deprecated()
    public final CardDisplay getCardDisplay() {

        // After the first successful read, the cached display is returned even if account info
        // later changes or becomes null.
        if(cardDisplay == null) {
            if (account.getInfo() == null) {
                return null;
            }

            cardDisplay = account.getInfo().getCardDisplay();
        }

        return cardDisplay;
    }

    @Deprecated()
    public final Date getExpiryDate() {
        if (account.getInfo() != null) {
            return account.getInfo().getExpiryDate();
        }
        return null;
    }

    public final String getId() {
        return account.getAccountId();
    }

    /**
     * Taken from the card info, else from the issuer info, else from the account itself unless it is restricted.
     */
    @Deprecated()
    public final String getIssuerCardId() {
        // Precedence example: when info is non-null its id is returned even if that id is null;
        // issuer info is tried only when info itself is absent.
        if (account.getInfo() != null) {
            return account.getInfo().getIssuerCardId();
        }
        if (account.getIssuerInfo() != null) {
            return account.getIssuerInfo().getIssuerCardId();
        }
        // A restricted account with neither info nor issuer info yields null.
        if (!account.isRestricted()) {
            return account.getIssuerCardId();
        }
        return null;
    }

    public final String getIssuerData() {
        return account.getIssuerData();
    }

    public final String getLanguages() {
        return account.getLanguages();
    }

    @Deprecated()
    public final String getLastDigits() {
        if (account.getInfo() != null) {
            return account.getInfo().getLastDigits();
        }
        return null;
    }

    /**
     * This returns the inverse of the account's restricted flag as the active state.
     */
    public final boolean isActive() {
        // Reads only the restricted flag, not the activation state that getStatus returns.
        return !account.isRestricted();
    }

    public final CardStatus2 getStatus() {
        return account.getActivationState();
    }

    public final Map<String,EmvApplicationGroup> getApplicationKeys() {
        return account.toWrapperMap();
    }

    @Override
    public final String toString() {
        // Each nullable getter runs twice, once to test and once to append, and null becomes empty
        // text. getCardDisplay is appended without that test, so null prints as "null", and the
        // call may fill the display cache.
        StringBuilder b = new StringBuilder("Card{id='").append( getId()).append('\'')

                .append(", bin='")
                .append( getBin() == null ? "" : getBin())
                .append('\'')
                .append(", expiryDate=")
                .append( getExpiryDate() == null ? "" : getExpiryDate())

                .append(", lastDigits='")
                .append( getLastDigits() == null ? "" : getLastDigits())
                .append('\'')

                .append(", issuerData='")
                .append( getIssuerData() == null ? "" : getIssuerData())
                .append('\'')

                .append(", issuerCardId='")
                .append( getIssuerCardId() == null ? "" : getIssuerCardId())
                .append('\'')

                .append(", languages=")
                .append( getLanguages() == null ? "" : getLanguages())
                .append(", countryCodeNumber=")
                .append( getCountryCodeNumber() == null ? "" : getCountryCodeNumber())

                .append(", status=")
                .append( getStatus() == null ? "" : getStatus())
                .append(", availablePaymentKeyNumber=")
                .append( getAvailablePaymentKeyNumber())
                .append(", cardDisplay")
                .append( getCardDisplay())

                .append('}');
        return b.toString();
    }
}
