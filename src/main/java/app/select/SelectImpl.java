/*
 * Immutable holder of the clause object and the three functions a SelectHandle exposes, each
 * getter returning exactly the reference given to the constructor.
 */
package app.select;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SelectImpl<Q> implements SelectHandle<Q> {
   /**
    * Its arguments are typed Object, SelectContinuation and Object, and it returns Unit.
    */
   private final Function3<Object, SelectContinuation<?>, Object, Unit> regFunction;
   private final Object clauseObject;
   /**
    * Builds, from a continuation and two values, the Function1 to run on a Throwable.
    */
   private final Function3<SelectContinuation<?>, Object, Object, Function1<Throwable, Unit>> cancelFn;
   private final Function3<Object, Object, Object, Object> processFn;

   @Override
   public Function3<Object, SelectContinuation<?>, Object, Unit> getRegFunction() {
      return this.regFunction;
   }

   @Override
   public Object getClauseObject() {
      return this.clauseObject;
   }

   @Override
   public Function3<SelectContinuation<?>, Object, Object, Function1<Throwable, Unit>> getCancelFn() {
      return this.cancelFn;
   }

   @Override
   public Function3<Object, Object, Object, Object> getProcessFn() {
      return this.processFn;
   }

   /**
    * Parameters use wildcard bounds so callers can pass narrower lambdas; the raw Function3 casts
    * then store them under the exact types the getters promise, unchecked, so a mismatched
    * argument type surfaces only when the function is invoked.
    */
   public SelectImpl(Object clauseObject, Function3<Object, ? super SelectContinuation<?>, Object, Unit> regFunction, Function3<Object, Object, Object, ? extends Object> processFn, Function3<? super SelectContinuation<?>, Object, Object, ? extends Function1<? super Throwable, Unit>> cancelFn) {
      this.clauseObject = clauseObject;
      this.regFunction = (Function3)regFunction;
      this.processFn = (Function3)processFn;
      this.cancelFn = (Function3)cancelFn;
   }
}
