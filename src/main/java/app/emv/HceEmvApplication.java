/*
 * Presents a SecurePacket as an EmvApplication. Every getter forwards to a packet accessor and the
 * class keeps no other state, so each value is read from the packet on every call. Several getters
 * take their value from a differently named packet accessor, so the packet method behind a getter
 * cannot be guessed from its name.
 */
package app.emv;

import fr.welvivik.sdk.CardType2;

import java.util.List;

import app.card.EmvActivationMethod;
import app.hce.SecurePacket;

public final class HceEmvApplication implements EmvApplication {

    /**
     * Sole source of every value returned here; it is set once in the constructor.
     */
    private final SecurePacket securePacket;

    public HceEmvApplication(SecurePacket securePacket) {
        this.securePacket = securePacket;
    }

    public final List<EmvActivationMethod> getActivationMethods() {
        return securePacket.getActivationMethods();
    }

    public final String getAid() {
        // The AID is the packet's payload text.
        return securePacket.getPayloadText();
    }

    public final short getAvailableCredentialsNumber() {
        // The available credential count is whatever the packet's resolveStatus returns.
        return securePacket.resolveStatus();
    }

    public final String getCardId() {
        return securePacket.getCardId();
    }

    public final String getEmvApplicationGroupId() {
        return securePacket.getEmvApplicationGroupId();
    }

    public final String getId() {
        return securePacket.getId();
    }

    public final short getPriority() {
        // Priority is taken from the packet's status code.
        return securePacket.getStatusCode();
    }

    @Override
    public final ApplicationStatus getStatus() {
        return securePacket.getStatus();
    }

    public final CardType2 getProduct() {
        // The product is reached through the packet's nested product info object, which getProduct
        // dereferences without a null check.
        return securePacket.getProductInfo().getProduct();
    }

    public final EmvActivationMethod getSelectedActivationMethod() {
        return securePacket.getSelectedActivationMethod();
    }

    public final String getTokenExternalId() {
        // The external token id is the packet's endpoint value.
        return securePacket.getEndpoint();
    }

    public final String getTokenLastDigits() {
        String label = securePacket.getLabel();
        // A null label becomes an empty string, so this getter never returns null.
        if (label != null) {
            return label;
        } else {
            return "";
        }
    }

    public final HceApplicationType getType() {
        // The application type is the packet's mode value.
        return securePacket.getMode();
    }

    @Override
    public final String toString() {
        // Calls the getters, including getProduct, and prints nullable values such as activation
        // methods, group id, selected method and token id as empty text.
        return "HceEmvApplication{" +
                "id=" + getId() +
                ", product=" + getProduct() +
                ", type=" + getType() +
                ", status=" + getStatus() +
                ", activationMethod=" + (getActivationMethods() == null ? "" : getActivationMethods()) +
                ", cardId=" + getCardId() +
                ", emvApplicationGroupId=" + (getEmvApplicationGroupId() == null ? "" : getEmvApplicationGroupId()) +
                ", selectedActivationMethod=" + (getSelectedActivationMethod() == null ? "" : getSelectedActivationMethod().toString()) +
                ", aid=" + getAid() +
                ", priority=" + getPriority() +
                ", availableCredentialsNumber=" + getAvailableCredentialsNumber() +
                ", tokenExternalId=" + (getTokenExternalId() != null ? getTokenExternalId() : "") +
                ", tokenLastDigits" + getTokenLastDigits() +
                '}';
    }
}
