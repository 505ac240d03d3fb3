/*
 * Accessors shared by clauses and handles: a registration function, the clause object, a factory
 * of Throwable handlers and a three-argument processing function.
 */
package app.select;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public interface SelectState {
   Function3<Object, SelectContinuation<?>, Object, Unit> getRegFunction();

   Object getClauseObject();

   Function3<SelectContinuation<?>, Object, Object, Function1<Throwable, Unit>> getCancelFn();

   Function3<Object, Object, Object, Object> getProcessFn();
}
