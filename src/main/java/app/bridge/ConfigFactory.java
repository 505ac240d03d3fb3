/*
 * Implements the provider factory by passing each create call's settings to BaseTask.create.
 */
package app.bridge;

import provider.ProviderApi;
import provider.Settings2;

public class ConfigFactory implements ProviderApi.Factory2 {

  @Override
  public ProviderApi create(Settings2 properties) {
    return BaseTask.create(properties);
  }
}
