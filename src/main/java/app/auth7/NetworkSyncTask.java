/*
 * Holds a keystore-backed secret by wrapping a KeystoreCipher in the SecureStore base under
 * AuthMode.KEYSTORE. sendAndWait hands a request to a codec and blocks the calling thread on a
 * one-count latch until the callback releases it, then returns the flag the callback set. initWith
 * decrypts the stored bytes and reports them to the listener as a RESPONSE-stamped StringDecoder,
 * or maps the two keystore exceptions to error codes. mergeFrom and setVersion push the stored
 * version into the cipher as its validity duration, and a changed version followed by successful
 * key init triggers a refresh. Static counters shared by all instances are stepped modulo 128
 * throughout.
 */
package app.auth7;

import android.content.Context;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;

import app.auth6.ActionContext;
import app.auth6.SignedPayload;
import app.auth6.StringDecoder;
import app.callback.ResultCallback;
import app.request.AbstractCodec;
import app.request.Request;
import app.result.ErrorInfo;
import app.result.Logger2;
import welvivik.session.AccountManager;
import app.support2.FloatHelper;

import biometric.keystore.AuthRequiredException;
import biometric.keystore.CryptoException;
import biometric.keystore.KeystoreCipher;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NetworkSyncTask extends SecureStore<KeystoreCipher> {
    private static char[] lookupChars;
    private static char lookupKey;
    private static int phaseFirst = 0;
    private static int phaseSecond = 1;
    private static int phaseIndexOut = 0;
    private static int phaseIndexIn = 1;

    static void initLookupTable() {
        lookupChars = new char[]{51564, 64642, 51563, 64677, 51567, 51566, 64676, 51560,
                64671, 64692, 64694, 64660, 64664, 64645, 64647, 64644,
                64641, 64666, 64698, 64679, 64674, 64665, 64668, 64730,
                64717, 64656, 64667, 64643, 64662, 64658, 64659, 64661,
                64727, 51561, 64689, 64670};
        lookupKey = 51563;
    }

    static void initConstants() {
        keyBytes = new byte[]{1, 28, -75, 69};
        SLOT = 123;
    }

    /**
     * Field initializers run in textual order before the static block below, so these null and 0
     * defaults are overwritten by initConstants; placing the block above these declarations would
     * let the defaults win instead.
     */
    public static byte[] keyBytes = null;
    public static int SLOT = 0;
    static {
        initConstants();
        phaseFirst = 0;
        phaseSecond = 1;
        phaseIndexOut = 0;
        phaseIndexIn = 1;
        initLookupTable();
        KeyEvent.normalizeMetaState(0);
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // On class load phaseIndexIn is 1, so the counter is 36 and phaseIndexOut becomes 36.
        int counter = phaseIndexIn + 35;
        phaseIndexOut = counter % 128;
        int parity = counter % 2;
    }

    public NetworkSyncTask() {
        // Each instance gets its own new KeystoreCipher, fixed to KEYSTORE mode.
        super(AuthMode.KEYSTORE, new KeystoreCipher());
    }

    // Sends the request and blocks until the callback reports back.
    public final boolean sendAndWait(Context context, AbstractCodec codec, Request request) {
        // A count of one means a single countDown from either callback path releases the await
        // below.
        CountDownLatch latch = new CountDownLatch(1);
        // AtomicBoolean makes the value written on the callback's thread visible to the thread
        // waiting here; it starts false, so any path that never sets it reports failure.
        AtomicBoolean result = new AtomicBoolean(false);
        // The outgoing request is stamped with the REQUEST setting, the current time and an empty
        // signed payload.
        codec.send(context, request, new StringDecoder(ActionContext.Settings2.REQUEST, new Date(), new SignedPayload(new byte[0])), new ResultCallback() {
            private static int stateFirst = 0;
            private static int stateSecond = 1;

            @Override
            public final void onSuccess(AuthMode mode) {
                // The counter's parity picks the outcome: with stateSecond at 1 the counter is 50,
                // even, so marker is 83 and the result is set true; an odd counter gives 34 and
                // reports false.
                int counter = stateSecond + 49;
                stateFirst = counter % 128;
                int marker = counter % 2 != 0 ? 34 : 83;
                FloatHelper.isReady();
                if(marker != 83) {
                    result.set(false);
                    latch.countDown();
                    return;
                }

                result.set(true);
                latch.countDown();
            }

            @Override
            public final void onFailure(AuthMode mode, ErrorInfo error) {
                // The failure path never touches result, so the waiting caller sees false; it only
                // releases the latch.
                int counter = stateFirst + 53;
                stateSecond = counter % 128;
                int parity = counter % 2;
                FloatHelper.isReady();
                latch.countDown();
                int next = stateFirst + 81;
                stateSecond = next % 128;
                int nextParity = next % 2;
            }
        });

        try {
            // Blocks with no timeout, so a codec that never calls back leaves this thread waiting
            // indefinitely.
            latch.await();
        }
        catch(InterruptedException unused) {
            // An interrupt ends the wait early and falls through to read whatever result holds at
            // that moment.
            FloatHelper.isReady();
        }

        boolean success = result.get();
        boolean even = true;
        // With phaseIndexIn at 1 the counter is 16, even, so the callback's flag is returned.
        int counter = phaseIndexIn + 15;
        phaseIndexOut = counter % 128;
        int parity = counter % 2;
        if(parity != 0) {
            even = false;
        }
        if(even) {
            return success;
        }

        throw null;
    }

    @Override
    public final void initWith(Context context, ActionContext action, Logger2 listener, CacheWriter writer, boolean flag) {
        try {
            // Decryption can fail with AuthRequiredException or CryptoException; on success the
            // plaintext bytes travel to the listener inside a RESPONSE-stamped payload.
            byte[] decrypted = this.getProvider().decrypt();
            FloatHelper.isReady();
            listener.onResult(new StringDecoder(ActionContext.Settings2.RESPONSE, new Date(), new SignedPayload(decrypted)));
        }
        catch(AuthRequiredException unused_ex) {
            FloatHelper.isReady();
            // The listener gets exactly one of onResult or onError per call; both error paths
            // return before the counter update below.
            listener.onError(ErrorInfo.AUTH_REQUIRED);
            return;
        }
        catch(CryptoException unused_ex) {
            FloatHelper.isReady();
            listener.onError(ErrorInfo.CRYPTO_ERROR);
            return;
        }

        int counter = phaseIndexOut + 125;
        phaseIndexIn = counter % 128;
        int parity = counter % 2;
    }

    @Override
    final void mergeFrom(Context context, ProfileStore profile) {
        // The version is captured before the base merge so a change made by merging can be
        // detected; Objects.equals also treats two null versions as equal.
        Integer previous = this.getVersion();
        super.mergeFrom(context, profile);
        if(!Objects.equals(previous, this.getVersion())) {
            int counter = phaseIndexIn + 113;
            phaseIndexOut = counter % 128;
            if(counter % 2 != 0) {
                Integer current = this.getVersion();
                int trap = 1 / 0;
                if(current == null) {
                    return;
                }
            }
            else if(this.getVersion() == null) {
                return;
            }

            FloatHelper.isReady();
            // The merged version is reused as the cipher's validity duration.
            this.getProvider().setValidityDuration(this.getVersion().intValue());
            // Key setup and the refresh below run only when initKey reports true.
            if(this.getProvider().initKey()) {
                int next = phaseIndexIn + 17;
                phaseIndexOut = next % 128;
                int nextParity = next % 2;
                FloatHelper.isReady();
                try {
                    // A WrappedException from throwLoadError is caught and ignored, so the refresh
                    // still runs.
                    this.throwLoadError();
                }
                catch(WrappedException unused) {
                    FloatHelper.isReady();
                }

                // Refresh uses the settings that the shared AccountManager's request handler
                // supplies for this store's owner mode.
                this.refresh(context, AccountManager.getInstance().getRequestHandler().getSettings().forMode(this.getOwner()));
                int last = phaseIndexOut + 5;
                phaseIndexIn = last % 128;
                int lastParity = last % 2;
            }
        }
    }

    @Override
    public final void setVersion(int version) {
        int counter = phaseIndexIn + 93;
        phaseIndexOut = counter % 128;
        if(counter % 2 != 0) {
            super.setVersion(version);
            this.getProvider().setValidityDuration(version);
            throw null;
        }

        // Base state is updated before the cipher so the two stay in step.
        super.setVersion(version);
        this.getProvider().setValidityDuration(version);
    }
}
