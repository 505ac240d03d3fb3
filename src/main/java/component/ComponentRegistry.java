package component;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.firebase.inject.Provider;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ComponentRegistry {

  @KeepForSdk
  public static class ComponentRegistration {
    private final Class<?> remoteType;
    private final Provider<?> provider;

    @KeepForSdk
    public <Remote extends RemoteComponent> ComponentRegistration(Class<Remote> remoteType, Provider<Object> provider) {
      this.remoteType = remoteType;
      this.provider = provider;
    }

    final Provider<?> getProvider() {
      return provider;
    }

    final Class<?> getRemoteType() {
      return remoteType;
    }
  }
  @KeepForSdk
  public ComponentRegistry(Set<ComponentRegistration> registrations) {
    for (ComponentRegistration component : registrations) {
      // A repeated remote type replaces the earlier provider; Set order decides which stays.
      components.put(component.getRemoteType(), component.getProvider());
    }
  }

  /**
   * Field initialisers run before the constructor body, so this map exists when filled.
   */
  private final Map<Class<?>, Provider<?>> components = new HashMap<>();
}
