/*
 * Stateless singleton AutocompleteItem; the private constructor leaves INSTANCE as the only way to
 * reach it.
 */
package app.ui;

import form.AutocompleteItem;

public final class SharedRegistry implements AutocompleteItem {
    public static final SharedRegistry INSTANCE = new SharedRegistry();

    private SharedRegistry() {
    }
}
