/*
 * Singleton Firebase component factory that ignores the container and returns the shared
 * Installations.getInstance() object instead of constructing one.
 */
package app.factory;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import installations.Installations;

public final class StaticFactory implements ComponentFactory {

    public static final StaticFactory INSTANCE = new StaticFactory();

    private StaticFactory() {
        super();
    }

    @Override
    public final Object create(ComponentContainer component) {
        return Installations.getInstance();
    }
}
