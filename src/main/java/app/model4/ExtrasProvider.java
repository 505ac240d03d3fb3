/*
 * Exposes a Bundle of extras together with an integer version number.
 */
package app.model4;

import android.os.Bundle;

public interface ExtrasProvider {
    Bundle getExtras();

    int getVersion();
}
