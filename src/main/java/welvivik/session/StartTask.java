/*
 * Posted to the main handler by SessionManager2.checkConnections once no required permission is
 * lacking. When it runs it reads the manager's current listener and, only if release has not
 * cleared it, calls onHceStopped(null).
 */
package welvivik.session;

import core.util.DebugLog;

import fr.welvivik.sdk.HceCallback;

final class StartTask implements Runnable {
	private static int guardState;
	private static int guardSeed = 1;
	private SessionManager2 sessionManager;

	StartTask(SessionManager2 sessionManager) {
		this.sessionManager = sessionManager;
	}

	@Override
	public final void run() {
		DebugLog.isEnabled();
		HceCallback listener = this.sessionManager.listener;
		if((listener != null ? 54 : 36) == 54) {
			int counter = StartTask.guardSeed + 123;
			guardState = counter % 128;
			int parity = counter % 2;
			listener.onHceStopped(null);
			int next = StartTask.guardSeed + 65;
			guardState = next % 128;
			int nextParity = next % 2;
		}

	}
}
