/*
 * Shows a card's display fields by reading a wrapped Account on every call, with nothing cached.
 * The getter names differ from the account methods they call: description reads getBrand,
 * foreground color reads getMobile, label reads getToken and layout description reads getLabel.
 * toString turns null fields into empty text.
 */
package app.card;

import app.account.Account;

/**
 * The Card's display information.
 */
public final class CardDisplay {

    private final Account delegate;

    public CardDisplay(Account delegate) {
        this.delegate = delegate;
    }

    public final String getDescription() {
        return delegate.getBrand();
    }

    public final String getForegroundColor() {
        return delegate.getMobile();
    }

    public final String getLabel() {
        return delegate.getToken();
    }

    public final String getLayoutDescription() {
        return delegate.getLabel();
    }

    @ Override
    public final String toString() {
        StringBuilder build = new StringBuilder("CardDisplay{")

                .append("label=").append( getLabel() == null ? "" : getLabel())
                .append(", foregroundColor=").append( getForegroundColor() == null ? "" : getForegroundColor())
                .append(", layoutDescription=").append( getLayoutDescription() == null ? "" : getLayoutDescription())
                .append(", description=").append( getDescription() == null ? "" : getDescription())
                .append('}');

        return build.toString();
    }
}
