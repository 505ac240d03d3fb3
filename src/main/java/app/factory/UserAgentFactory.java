/*
 * Singleton Firebase component factory that reads ModelOptions from the container and wraps it in
 * a new ModelLogger on every create call.
 */
package app.factory;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import ml.common.ModelLogger;
import installations.ModelOptions;

public final class UserAgentFactory implements ComponentFactory {

    public static final UserAgentFactory INSTANCE = new UserAgentFactory();

    private UserAgentFactory() {
        super();
    }

    @Override
    public final Object create(ComponentContainer component) {
        ModelOptions options = component.get(ModelOptions.class);
        ModelLogger logger = new ModelLogger(options);
        return logger;
    }
}
