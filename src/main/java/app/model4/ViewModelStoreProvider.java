package app.model4;

import androidx.lifecycle.j1_2;

/**
 * Looks up a j1_2 store by its string key.
 */
public interface ViewModelStoreProvider {
    j1_2 getStore(String key);
}
