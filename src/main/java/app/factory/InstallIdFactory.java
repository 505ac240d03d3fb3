/*
 * Singleton Firebase component factory that returns a new InstallationIdProvider on each create
 * call, without reading anything from the container.
 */
package app.factory;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import installations.InstallationIdProvider;

public final class InstallIdFactory implements ComponentFactory {

    public static final InstallIdFactory INSTANCE = new InstallIdFactory();

    private InstallIdFactory() {
        super();
    }

    @Override
    public final Object create(ComponentContainer component) {
        return new InstallationIdProvider();
    }
}
