/*
 * Singleton Firebase component factory that gathers every ComponentRegistration in the container's
 * set and builds one ComponentRegistry from them.
 */
package app.factory;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

import component.ComponentRegistry;

public final class SetComponentFactory implements ComponentFactory {

    public static final SetComponentFactory INSTANCE = new SetComponentFactory();

    private SetComponentFactory() {
        super();
    }

    @Override
    public final Object create(ComponentContainer component) {
        // setOf returns a raw Set here, so its element type is not checked at compile time.
        Set registrations = component.setOf(ComponentRegistry.ComponentRegistration.class);
        ComponentRegistry registry = new ComponentRegistry(registrations);
        return registry;
    }
}
