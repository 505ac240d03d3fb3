/*
 * Singleton Firebase component factory that builds a HeartbeatController from the container's
 * ModelOptions instance. The private constructor leaves INSTANCE as the only factory object.
 */
package app.factory;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import installations.ModelOptions;
import heartbeat.HeartbeatController;

public final class HeartbeatFactory implements ComponentFactory {

    public static final HeartbeatFactory INSTANCE = new HeartbeatFactory();

    private HeartbeatFactory() {
        super();
    }

    @Override
    public final Object create(ComponentContainer component) {
        return new HeartbeatController(component.get(ModelOptions.class));
    }
}
