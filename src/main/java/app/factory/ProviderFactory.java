/*
 * Singleton Firebase component factory that wraps the container's Provider handle for
 * InstallationIdProvider in a new InstallationIdResolver. It passes the handle itself rather than
 * an instance already fetched from the container.
 */
package app.factory;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import installations.InstallationIdProvider;
import installations.InstallationIdResolver;

public final class ProviderFactory implements ComponentFactory {

    public static final ProviderFactory INSTANCE = new ProviderFactory();

    private ProviderFactory() {
        super();
    }

    @Override
    public final Object create(ComponentContainer component) {
        InstallationIdResolver resolver = new InstallationIdResolver(component.getProvider(InstallationIdProvider.class));
        return resolver;
    }
}
