/*
 * Starts Kotlin coroutines so that their first step is dispatched through the context's
 * interceptor with cancellation support, instead of running directly on the calling thread.
 * startCoroutineCancellable builds an unintercepted coroutine from a suspending lambda and its
 * receiver, wraps it with the interceptor and resumes it with Unit. startIntercepted does the same
 * for a continuation that already exists. An exception thrown while creating or dispatching goes
 * to resumeWithException, which hands the failure to the completion and then rethrows it to the
 * caller.
 */
package coroutines.start;

import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class CoroutineStarter {
  // Reports the failure to the completion and then rethrows it unchecked.
  private static final void resumeWithException(Continuation<?> completion, Throwable e) {
    Result.Companion companion = Result.Companion;
    completion.resumeWith(ResultKt.createFailure(e));
    // sneakyThrow never returns normally, so this throw only tells the compiler that the method
    // ends here; it also lets checked exceptions pass without a throws clause.
    throw sneakyThrow(e);
  }

  public static final <R, T> void startCoroutineCancellable(Function2<? super R, ? super Continuation<? super T>, ? extends Object> $this$startCoroutineCancellable, R receiver, Continuation<? super T> completion, Function1<? super Throwable, Unit> onCancellation) {
    try {
      Continuation this_$iv$iv = IntrinsicsKt.createCoroutineUnintercepted($this$startCoroutineCancellable, receiver, completion);
      Result.Companion companion = Result.Companion;
      // onCancellation goes to the dispatcher so that it can run if the job is cancelled before
      // the coroutine begins. It may be null.
      DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(this_$iv$iv), Unit.INSTANCE, onCancellation);
    } catch (Throwable e) {
      resumeWithException(completion, e);
    }
  }

  public static void startCoroutineCancellableDefault(Function2 function2, Object obj, Continuation continuation, Function1 function1, int i, Object obj2) {
    // Default-argument bridge: bit value 4 in the mask i marks onCancellation as omitted, so it
    // becomes null. For example, i = 4 passes null, while i = 0 keeps the given function1.
    if ((i & 4) != 0) {
      function1 = null;
    }
    startCoroutineCancellable(function2, obj, continuation, function1);
  }

  public static final void startIntercepted(Continuation<? super Unit> $this$startIntercepted, Continuation<?> completion) {
    try {
      Continuation this_$iv = IntrinsicsKt.intercepted($this$startIntercepted);
      Result.Companion companion = Result.Companion;
      // The continuation expects Unit, so Unit is the resume value, and no cancellation handler is
      // supplied here.
      DispatchedContinuationKt.resumeCancellableWith(this_$iv, Unit.INSTANCE);
    } catch (Throwable e) {
      resumeWithException(completion, e);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
