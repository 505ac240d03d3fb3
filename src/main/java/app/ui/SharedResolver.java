/*
 * Stateless singleton Provider2 implementation; the private constructor leaves INSTANCE as the
 * only way to reach it.
 */
package app.ui;

import form.Provider2;

public final class SharedResolver implements Provider2 {
    public static final SharedResolver INSTANCE = new SharedResolver();

    private SharedResolver() {
    }
}
