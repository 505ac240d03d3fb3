/*
 * Static entry points that forward coroutine start, interception and the suspended marker to
 * CoroutineStarter and CoroutineIntrinsics, adding no logic of their own.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class CoroutinesKt extends CoroutineIntrinsics {
   public static Continuation startCoroutine(Function2 block, Object receiver, Continuation completion) {
      return CoroutineStarter.startCoroutine(block, receiver, completion);
   }

   public static Continuation intercepted(Continuation continuation) {
      return CoroutineStarter.intercepted(continuation);
   }

   public static Object coroutineSuspended() {
      return CoroutineIntrinsics.coroutineSuspended();
   }
}
