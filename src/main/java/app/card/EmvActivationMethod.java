/*
 * Presents an AuthSession as an activation method: id comes from getToken, type from getSettings,
 * description from getRefreshToken, and data1 and data2 from the client id and redirect URI. Every
 * getter reads the session afresh.
 */
package app.card;

import app.auth3.AuthSession;

public final class EmvActivationMethod {

    private final AuthSession method;

    public EmvActivationMethod(AuthSession method) {
        this.method = method;
    }

    public final String getData1() {
        return method.getClientId();
    }


    public final String getData2() {
        return method.getRedirectUri();
    }

    public final String getDescription() {
        return method.getRefreshToken();
    }

    public final String getId() {
        return method.getToken();
    }

    public final ActivationChannel getType() {
        return method.getSettings();
    }

    @Override
    public final String toString() {
        // Id and type are appended without a null check, so a null prints as "null"; the other
        // three fields become empty text.
        StringBuilder b = new StringBuilder("EmvApplicationActivationMethod{id=")
                .append( getId())
                .append(", type=").append( getType())
                .append(", data1=")
                .append( getData1() == null ? "" : getData1())
                .append(", data2=")
                .append( getData2() == null ? "" : getData2())
                .append(", description=")
                .append( getDescription() == null ? "" : getDescription())
                .append('}');
        return b.toString();
    }
}
