// Stand-in for the wallet SDK's HCE transaction listener: the callbacks its engine makes during a
// contactless payment. The stand-in's engine (WalletStore) makes them when a terminal taps.
package fr.welvivik.sdk;

import android.content.Context;

import java.util.List;

public abstract class HceTransactionListener {

    public abstract void onTransactionStart(Context context);

    public abstract void onCredentialsRequired(Context context, List<Payload> credentials, RequestContext transaction);

    public abstract void onTransactionDone(Context context, RequestContext transaction);

    public abstract void onTransactionError(Context context, WelvivikError error);
}
