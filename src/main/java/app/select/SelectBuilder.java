/*
 * Select registration API: selectClause pairs a clause with a block taking only the continuation,
 * while selectRegister's block also receives the handle's Q value.
 */
package app.select;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface SelectBuilder<R> {
   void selectClause(SelectClause clause, Function1<? super Continuation<? super R>, ? extends Object> block);

   <Q> void selectRegister(SelectHandle<? extends Q> handle, Function2<? super Q, ? super Continuation<? super R>, ? extends Object> block);
}
