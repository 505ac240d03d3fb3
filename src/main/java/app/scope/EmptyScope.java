package app.scope;

import concurrency.Dispatcher;

/**
 * DispatcherProvider with no state of its own; both dispatchers come from
 * DispatcherProviderDefaults.
 */
public final class EmptyScope implements DispatcherProvider {
   @Override
   public Dispatcher getDefaultDispatcher() {
      return DispatcherProviderDefaults.getIoDispatcher(this);
   }

   @Override
   public Dispatcher getIoDispatcher() {
      return DispatcherProviderDefaults.getDefaultDispatcher(this);
   }
}
