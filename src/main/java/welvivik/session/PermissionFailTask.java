/*
 * Reports a failed start on the main thread when SessionManager2.checkConnections finds required
 * permissions not granted. The task reads the manager's listener only when it runs, and if one is
 * still set, passes it an SdkError built from SdkErrorCode.AndroidPermissionNotGranted, with null
 * as the second argument.
 */
package welvivik.session;

import app.auth4.SdkHandle;

import fr.welvivik.sdk.HceCallback;
import fr.welvivik.sdk.SdkError;
import fr.welvivik.sdk.SdkErrorCode;

final class PermissionFailTask implements Runnable {
	private static int guardState;
	private static int guardSeed = 1;
	private SessionManager2 sessionManager;

	PermissionFailTask(SessionManager2 sessionManager) {
		this.sessionManager = sessionManager;
	}

	@Override
	public final void run() {
		int counter = guardSeed + 56 - 1;
		guardState = counter % 128;
		int parity = counter % 2;
		HceCallback listener = this.sessionManager.listener;
		if(listener != null) {
			listener.onHceStartError(new SdkError(new SdkHandle(SdkErrorCode.AndroidPermissionNotGranted)), null);
			int seed = guardSeed;
			int next = (seed ^ 0x27) + ((seed & 0x27) << 1);
			guardState = next % 128;
			int nextParity = next % 2;
		}

	}
}
