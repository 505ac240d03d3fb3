/*
 * Singleton Firebase component factory that builds an InstallationIdService around the
 * Installations instance that the container resolves.
 */
package app.factory;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import installations.InstallationIdService;
import installations.Installations;

public final class ReferenceFactory implements ComponentFactory {

    public static final ReferenceFactory INSTANCE = new ReferenceFactory();

    private ReferenceFactory() {
        super();
    }

    @Override
    public final Object create(ComponentContainer component) {
        return new InstallationIdService(component.get(Installations.class));
    }
}
