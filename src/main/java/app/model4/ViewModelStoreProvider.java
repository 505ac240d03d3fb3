package app.model4;

import androidx.lifecycle.ViewModelStore;

/**
 * Looks up a ViewModelStore by its string key.
 */
public interface ViewModelStoreProvider {
    ViewModelStore getStore(String key);
}
