package app.select;

import concurrency.Disposable;

import continuation.ExecutionContext;

public interface SelectContinuation<R> {
   /**
    * Returns true only if this clause wins the select.
    */
   boolean trySelect(Object clauseObject, Object result);

   void completeWith(Object result);

   void registerHandle(Disposable handle);

   ExecutionContext getContext();
}
