/*
 * Select callback side: claims a clause through trySelect, completes, tracks disposable handles
 * and exposes the context.
 */
package app.select;

import kotlinx.coroutines.DisposableHandle;

import kotlin.coroutines.CoroutineContext;

public interface SelectContinuation<R> {
   boolean trySelect(Object clauseObject, Object result);

   void completeWith(Object result);

   void registerHandle(DisposableHandle handle);

   CoroutineContext getContext();
}
