// Stand-in for the wallet SDK's screen-unlock receiver base. The SDK engine it would wake on unlock
// (native "scm" library, hidden string tables) can't run here, so an unlock has nothing to resume.
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BaseScreenUnlockReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
