package app.launch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.crypto7.IntHolder;
import app.runtime.RuntimeState;
import appcontext.AppContextHolder;
import errors.ProtocolException;
import fr.welvivik.sdk.ThemeResIds;
import fr.welvivik.sdk.WalletSession;
import reflection.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

public final class LaunchActivity extends AppCompatActivity {

    public static byte[] table = null;
    public static int tableTag = 0;
    private static int seed;
    private static char key1;
    private static char key2;
    private static char key3;
    private static char key4;

    static final ActivityCache cache = new ActivityCache();

    long requestId;

    private boolean launchAllowed = true;
    private WalletSession session;
    private CancellationSignal cancelSignal;

    static {
        initTable();
        initKeys();
    }

    static void initKeys() {
        seed = -1668652866;
        key4 = '\u661c';
        key1 = '\u18a4';
        key2 = '\u09c7';
        key3 = '\uc032';
    }

    static void initTable() {
        table = new byte[]{};
        tableTag = 15;
    }

    @Override
    protected final void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppContextHolder.instance().wrap(newBase));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        RuntimeState.isReady();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        readRequestId(getIntent());
        setContentView(ThemeResIds.THEME_RES_ID);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        launchAllowed = true;
    }


    @Override
    protected final void onDestroy() {
        super.onDestroy();
        RuntimeState.isReady();
        if (session != null) {
            session.stop();
            session = null;
        }
        if (cancelSignal != null) {
            cancelSignal.setOnCancelListener(null);
        }
        cache.removeEntry(requestId);
        cancelSignal = null;
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        RuntimeState.isReady();
        launchAllowed = true;
        readRequestId(intent);
        openDeferred();
        launchAllowed = false;
    }

    @Override
    protected final void onPause() {
        super.onPause();
        RuntimeState.isReady();
        if (!launchAllowed) return;
        overridePendingTransition(0, 0);

    }

    @Override
    protected final void onResume() {
        super.onResume();
        RuntimeState.isReady();
        if (!launchAllowed) return;
        if (session == null) {
            try {
                session = new WalletSession(this, null, null);
                session.close();
            } catch (ProtocolException e) {
                RuntimeState.isReady();
            }
        }
    }

    @Override
    protected final void onStart() {
        super.onStart();
        RuntimeState.isReady();
        if (!launchAllowed) return;
        overridePendingTransition(0, 0);
    }

    @Override
    protected final void onStop() {
        super.onStop();
        RuntimeState.isReady();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        RuntimeState.isReady();
        if (!launchAllowed) return;
        if (hasFocus) {
            openDeferred();
            launchAllowed = false;
        }
    }

    @Override
    public final void onBackPressed() {
        RuntimeState.isReady();
        ActivityCache.Entry entry = cache.removeEntry(requestId);
        if (cancelSignal != null && !cancelSignal.isCanceled()) {
            cancelSignal.cancel();
        }
        finish();
        if (entry != null) {
            LaunchListener listener = entry.getListener();
            entry.getOutcome();
            listener.onResult(LaunchState.CANCELLED, null);
        }
    }

    private void openDeferred() {
        if (!launchAllowed) return;
        RuntimeState.isReady();
        new LaunchListener() {
            @Override
            public final void onResult(LaunchState state, Outcome outcome) {
                LaunchListener listener = cache.findListener(requestId);
                if (listener != null) {
                    cache.removeEntry(requestId);
                    finish();
                    listener.onResult(state, outcome);
                }
            }
        };
        throw null;
    }

    private void readRequestId(Intent intent) {
        if (getIntent() == null) {
            RuntimeState.isReady();
            launchAllowed = false;
            finish();
        }
        Object[] key = new Object[1];
        decode("", 59, key);
        requestId = intent.getLongExtra(((String) key[0]).intern(), -1L);
        cache.findOutcome(requestId);
        RuntimeState.isReady();
        launchAllowed = false;
        finish();
        throw null;
    }

    // Decodes an encoded string of the given length and stores it in out[0].
    private static void decode(String encoded, int length, Object[] out) {
        try {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            IntHolder position = new IntHolder();
            char[] result = new char[chars.length];
            position.value = 0;
            char[] pair = new char[2];
            while (true) {
                int index = position.value;
                if (index >= chars.length) {
                    out[0] = new String(result, 0, length);
                    return;
                }
                pair[0] = chars[index];
                pair[1] = chars[index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    int mixed = first + sum ^ (first << 4) + (char) (int) (key1 ^ 0x762d22e93c0fbdacL);
                    int shifted = first >>> 5;
                    char updated = applyRound(second, mixed, shifted, key2);
                    pair[1] = updated;
                    char current = pair[0];
                    int mixedBack = updated + sum ^ (updated << 4) + (char) (int) (key3 ^ 0x762d22e93c0fbdacL);
                    int shiftedBack = updated >>> 5;
                    pair[0] = applyRound(current, mixedBack, shiftedBack, key4);
                    sum -= 40503;
                }
                int target = position.value;
                result[target] = pair[0];
                result[target + 1] = pair[1];
                advance(position);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Calls the reflectively resolved round function, caching the resolved method.
    private static char applyRound(int value, int mixed, int shifted, int key) throws Throwable {
        try {
            Object[] args = new Object[4];
            args[3] = key;
            args[2] = shifted;
            args[1] = mixed;
            args[0] = value;
            Map<Integer, Object> methods = ReflectionCache.cache;
            Object method = methods.get(60390832);
            if (method == null) {
                Class<?> type = (Class<?>) ReflectionCache.resolve(243, (char) 45686, 10);
                Object[] name = new Object[1];
                decodeName((short) 0, 0, (byte) 0, name);
                method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                methods.put(60390832, method);
            }
            return (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    // Moves the position forward through the reflectively resolved method.
    private static void advance(IntHolder position) throws Throwable {
        try {
            Object[] args = new Object[2];
            args[1] = position;
            args[0] = position;
            Map<Integer, Object> methods = ReflectionCache.cache;
            Object method = methods.get(-1173172528);
            if (method == null) {
                Class<?> type = (Class<?>) ReflectionCache.resolve(53, (char) 36677, 11);
                Object[] name = new Object[1];
                decodeName((short) 0, 0, (byte) 1, name);
                method = type.getMethod((String) name[0], Object.class, Object.class);
                methods.put(-1173172528, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    // Builds a name from the byte table and stores it in out[0].
    private static void decodeName(short count, int offset, byte start, Object[] out) {
        int index = 4 - offset * 2;
        int size = count * 3 + 1;
        byte[] source = table;
        int value = start + 70;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position = 0;
        if (source == null) {
            value = index + -value;
            index++;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte next = source[index];
            position++;
            value += -next;
            index++;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
