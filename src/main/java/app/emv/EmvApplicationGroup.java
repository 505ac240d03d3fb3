/*
 * Presents an EntryGroup as an EMV application group by forwarding each getter to one EntryGroup
 * method. It holds no state beyond that reference. The getter names do not always match the
 * source: getId reads the entry group's label, and getLabel reads its path.
 */
package app.emv;

import java.util.Map;

import app.account.EntryGroup;

public final class EmvApplicationGroup {

    private final EntryGroup entryGroup;

    public EmvApplicationGroup(EntryGroup entryGroup) {
        this.entryGroup = entryGroup;
    }

    public final Map<String, EmvApplication> getApplications() {
        return entryGroup.buildNameMap();
    }

    public final String getCardId() {
        // The card id is whatever key the entry group finds as matching.
        return entryGroup.findMatchingKey();
    }

    public final String getId() {
        return entryGroup.getLabel();
    }

    public final String getLabel() {
        return entryGroup.getPath();
    }

    public final String getNextTransactionId() {
        // The next transaction id comes from the entry group's resolveName.
        return entryGroup.resolveName();
    }

    @Override
    public final String toString() {
        // A null card id or next-transaction id prints as empty text, while a null id or label
        // prints as "null".
        return "EmvApplicationGroup{" +
                ", id=" + getId() +
                ", label=" + getLabel() +
                ", cardId=" + (getCardId() == null ? "" : getCardId()) +
                ", nextTransactionEmvApplicationId=" + (getNextTransactionId() != null ? getNextTransactionId() : "") +
                '}';
    }
}
