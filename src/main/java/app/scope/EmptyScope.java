/*
 * Implements DispatcherProvider by handing itself to DispatcherProviderDefaults for both the
 * default and the I/O dispatcher, so it overrides neither choice.
 */
package app.scope;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EmptyScope implements DispatcherProvider {
   @Override
   public CoroutineDispatcher getDefaultDispatcher() {
      return DispatcherProviderDefaults.getDefaultDispatcher(this);
   }

   @Override
   public CoroutineDispatcher getIoDispatcher() {
      return DispatcherProviderDefaults.getIoDispatcher(this);
   }
}
