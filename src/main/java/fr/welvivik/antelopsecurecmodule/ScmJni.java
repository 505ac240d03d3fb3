/*
 * Wraps a native library that is loaded once, when the class is initialised, and forwards
 * byte-array computations to its native methods. A static flag shared by every instance decides
 * whether a constructor sets up the native side with the app's data directory. execute with
 * command 8 and release both clear that flag, so the next instance constructed sets up the native
 * side again.
 */
package fr.welvivik.antelopsecurecmodule;

import android.content.Context;

import app.support2.FloatHelper;

public final class ScmJni {

    /**
     * Static, so it is shared by all instances: true after a constructor has called spn, false
     * again after release or after command 8.
     */
    private static boolean libraryLoaded;
    private final Context mContext;
    
    static {
        FloatHelper.isReady();
        System.loadLibrary("scm");
        FloatHelper.isReady();
    }
    
    public ScmJni(Context context) {
        mContext = context;
        
        // Only the first constructor after class load, or after a reset, runs spn; later instances
        // skip it.
        if (!libraryLoaded) {
            FloatHelper.isReady();
            libraryLoaded = true;
            
            // Passes false with the app's private data directory path.
            spn(false, mContext.getApplicationInfo().dataDir);
            
            FloatHelper.isReady();
        }
    }

    public byte[] compute(byte[] first, byte[] second, byte[] third, byte[] fourth,
            int firstValue, int secondValue, int thirdValue, int fourthValue, byte[] extra, boolean flag) {
        return p3(first, second, third, fourth, firstValue, secondValue, thirdValue, fourthValue, extra, flag);
    }

    public byte[] execute(int mode, int command, byte[] first, byte[] second, byte[] third, byte[] fourth, byte[][] extra) {
        // command 8 resets the native state
        if (command == 8) {
            // The flag is cleared before the native call, so the next ScmJni constructed calls spn
            // again.
            libraryLoaded = false;
        }
        
        return m(mode, command, first, second, third, fourth, extra);
    }
    
    public void release() {
        libraryLoaded = false;
        // Passes true with an empty path, where the constructor passes false with the data
        // directory.
        spn(true, "");
    }

    public byte[] transform(byte[] input, int firstValue, int secondValue, int thirdValue, byte[] extra, boolean flag) {
        return p1(input, firstValue, secondValue, thirdValue, extra, flag);
    }
    
    private native byte[] p3(byte[] first, byte[] second, byte[] third, byte[] fourth,
            int firstValue, int secondValue, int thirdValue, int fourthValue, byte[] extra, boolean flag);

    private native byte[] m(int mode, int command, byte[] first, byte[] second, byte[] third, byte[] fourth, byte[][] extra);

    private native int spn(boolean recreateScm, String appPath);

    private native byte[] p1(byte[] input, int firstValue, int secondValue, int thirdValue, byte[] extra, boolean flag);
}
