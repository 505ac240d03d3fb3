/*
 * Singleton Firebase component factory that produces a ComponentRegistry.ComponentRegistration
 * pairing Component.class with a Provider of ModelLogger. That registration type is the same one
 * SetComponentFactory collects from the container.
 */
package app.factory;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Provider;

import ml.common.ModelLogger;
import registry.Component;
import component.ComponentRegistry;

public final class RegistrarFactory implements ComponentFactory {

    public static final RegistrarFactory INSTANCE = new RegistrarFactory();

    private RegistrarFactory() {
        super();
    }

    @Override
    public final Object create(ComponentContainer component) {
        Provider<ModelLogger> loggerProvider = component.getProvider(ModelLogger.class);
        // The logger goes in as a Provider handle, not as an instance fetched here.
        ComponentRegistry.ComponentRegistration registration = new ComponentRegistry.ComponentRegistration(Component.class, loggerProvider);
        return registration;
    }
}
