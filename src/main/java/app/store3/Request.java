/*
 * Holder for ActionContexts, such as those AbstractCodec.load records, with at most one kept per
 * AuthMode. put, values and clear all synchronize on the Request instance. values hands back a
 * live view of the map rather than a copy, so the lock covers only that call.
 */
package app.store3;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import app.auth6.ActionContext;
import app.auth7.AuthMode;
import app.support2.FloatHelper;

public final class Request {

    //region Fields

    private final Map<AuthMode, ActionContext> entries = new HashMap<>();
    private String tag = null;
    private static int sequence = 1;
    private static int stateValue = 0;

    private static char[] encodedChars;

    //endregion

    //region Construction

    static {
        // The character table is filled first in the static initializer, when the class loads.
        initEncodedChars();
        int _thisSeq = stateValue;
        sequence = (_thisSeq + 11) % 128;
        if (((_thisSeq + 11) % 2 == 0 ? 'P' : ')') == 'P') {
            throw null;
        }
    }

    //endregion

    //region Methods

    private static void initEncodedChars() {
        encodedChars = new char[]{'\u11df', '\u1073', '\u106b', '\u1069', '\u1074', '\u106b', '\u105c', '\u105d', '\u106b',
                '\u1069', '\u106b', '\u106f', '\u1067', '\u1063', '\u106b', '\u1074', '\u106c', '\u1063', '\u106b',
                '\u1071', '\u105e', '\u1155', '\u1168', '\u1168', '\u110c', '\u112a', '\u1123', '\u1120', '\u112b',
                '\u1134', '\u112c', '\u1121', '\u1121', '\u112e', '\u111f', '\u1116', '\u1121', '\u1127', '\u117c',
                '\u1133', '\u1138', '\u11c4', '\u113f'};
    }

    /**
     * HashMap.values() is a live view, so later put or clear calls show through it. Iterating it
     * outside the lock while another thread calls put can throw ConcurrentModificationException.
     */
    public final synchronized Collection<ActionContext> values() {
        int _lastSeqValue = sequence;
        stateValue = (_lastSeqValue + 123) % 128;
        if ((_lastSeqValue + 123) % 2 != 0) {
            entries.values();
            throw null;
        } else {
            return entries.values();
        }
    }

    /**
     * Package-private, so only classes in app.store3 add entries. An existing entry for the same
     * mode is overwritten.
     */
    final synchronized void put(ActionContext actionResult) {
        int _lastSeqValue = sequence;
        stateValue = (_lastSeqValue + 115) % 128;
        if ((_lastSeqValue + 115) % 2 == 0) {
            FloatHelper.isReady();
            entries.put(actionResult.getMode(), actionResult);
        } else {
            FloatHelper.isReady();
            entries.put(actionResult.getMode(), actionResult);
            int i = 14 / 0;
        }
    }

    public final synchronized void clear() {
        int _stateValue = sequence;
        stateValue = (_stateValue + 107) % 128;
        int i = (_stateValue + 107) % 2;
        FloatHelper.isReady();
        // Removes every entry; views previously returned by values() become empty as well.
        entries.clear();
        sequence = (stateValue + 99) % 128;
        if ((stateValue + 99) % 2 == 0) {
            int i2 = 4 / 0;
        }
    }

    //endregion
}
