/*
 * Validates that the registry entry for the given mode is in the state needed for a reconnect or a
 * first connect, then hands the request to a FetchController. The controller gets a StateStore,
 * which builds the outgoing document from the entry list and updates item states after the reply.
 * It also gets a callback that forwards the result and the close to the listener. The sessions
 * list is filled in start before either anonymous object is created, and both read it later.
 */
package app.session9;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import welvivik.session.AccountManager;

import app.auth7.AuthState2;
import app.auth7.AuthMode;
import app.auth7.ItemRegistry;
import app.auth7.ProfileStore;

import app.fetch.FetchController;
import app.fetch.FetchController.FetchCallback;
import app.fetch.StateStore;

import app.transfer.Navigator;

import app.crypto.error.ConfigList;
import app.crypto.error.Document;

import app.support2.FloatHelper;

import app.protocol.ErrorCode;
import app.protocol.ProtocolException;

import app.request.Request;

/**
 * Checks the state of the stored entry and sends the request through a {@link FetchController}.
 */
public final class SessionHandler extends BaseTask {

    /**
     * When true, start requires RECONNECTABLE and the flag is passed to storeItemData and
     * updateItemStates; when false, start requires CONNECTABLE.
     */
    final boolean isReconnect;
    private final AuthMode connectionKey;

    /**
     * Set only in start as a one-element list and read by the StateStore methods.
     */
    List<ProfileStore> sessions;

    SessionHandler(android.content.Context context, CheckResult handler, AccountManager session, boolean isReconnect, AuthMode mode) {
        super(context, handler, session);
        this.isReconnect = isReconnect;
        connectionKey = mode;
    }

    @Override
    public void start(Request sendTask) throws ProtocolException
    {
        FloatHelper.isReady();
        ProfileStore profileStore = ItemRegistry.getInstance().findEntry(connectionKey);
        // Without a registry entry for this mode there is nothing to validate or send.
        if (profileStore == null) throw new ProtocolException(ErrorCode.Unknown, ("").intern());
        // Example: isReconnect true with an entry in CONNECTABLE mode throws WrongState here.
        if (isReconnect) {
            if (!profileStore.getMode().equals(AuthState2.RECONNECTABLE)) {
                FloatHelper.isReady();
                throw new ProtocolException(ErrorCode.WrongState, ("").intern(), ("").intern());
            }
        } else if (!profileStore.getMode().equals(AuthState2.CONNECTABLE)) {
            FloatHelper.isReady();
            throw new ProtocolException(ErrorCode.WrongState, ("").intern(), ("").intern());
        }

        // Created fresh on each start, so a repeated call replaces the earlier list rather than
        // adding to it.
        sessions = new ArrayList<ProfileStore>();
        sessions.add(profileStore);

        //prepare to send
        StateStore update = new StateStore(){

            @Override
            public Document buildDocument()
            {
                FloatHelper.isReady();
                ItemRegistry registry = ItemRegistry.getInstance();
                Context context = getContext();
                getSession();
                ConfigList list = registry.
                        storeItemData(context, isReconnect, sessions);
                Document doc = new Document();
                doc.put(("").intern(), list);
                return doc;
            }

            @Override
            public Navigator updateState(Navigator navigator)
            {
                ItemRegistry.getInstance();
                // Item states are updated with the navigator's active flag before any pending
                // request is processed.
                ItemRegistry.updateItemStates(getSession(), isReconnect, sessions, navigator.isActive());
                // A request queued on the session's handler is run only once the state update
                // above has finished.
                if (getSession().getRequestHandler().isPending())
                {
                    getSession().getRequestHandler().process(getContext());
                }
                return navigator;
            }
        };
        FetchCallback callback = new FetchCallback() {
            @Override
            public void onEnter(Navigator res) {
                FloatHelper.isReady();
                getListener().onData(res);
            }
            @Override
            public void onExit() {
                FloatHelper.isReady();
                getListener().onClose();
            }
        };
        FetchController controller = new FetchController(getContext(), callback, getSession());
        FloatHelper.isReady();
        // The middle argument is null, and update supplies both the document and the state change
        // after the reply.
        controller.execute(sendTask, null, update);

    };
}
