/*
 * Adds a timeout branch by wrapping timeMillis in a TimeoutClause and registering its clause with
 * the block through selectClause.
 */
package app.select;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class SelectTimeoutKt {
   public static final <R> void selectWithTimeout(SelectBuilder<? super R> builder, long timeMillis, Function1<? super Continuation<? super R>, ? extends Object> block) {
      builder.selectClause(new TimeoutClause(timeMillis).getClause(), block);
   }
}
