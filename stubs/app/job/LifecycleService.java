// Stand-in for the wallet SDK's lifecycle service. The SDK engine it hosts (native "scm" library,
// hidden string tables) can't run here, so the service has nothing to keep alive and stops.
package app.job;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class LifecycleService {

    private LifecycleService() {
    }

    public static class BaseLifecycleService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
