/*
 * Stateless singleton Provider2 implementation; the private constructor leaves INSTANCE as the
 * only way to reach it.
 */
package app.ui;

import form.Provider2;

public final class SharedProvider implements Provider2 {
    public static final SharedProvider INSTANCE = new SharedProvider();

    private SharedProvider() {
    }
}
