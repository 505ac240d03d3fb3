package coroutines.start;

import dn.f0_2;
import dn.p_2;
import dn.q_2;

import go.k_2;

import in.d_2;

import qn.l_2;

public final class CoroutineStarter {
  // Reports the failure to the completion and then rethrows it unchecked.
  private static final void resumeWithException(d_2<?> completion, Throwable e) {
    p_2.a_2 companion = p_2.b;
    completion.resumeWith(p_2.b(q_2.a(e)));
    throw sneakyThrow(e);
  }

  /**
   * Creates the coroutine, intercepts it, and resumes it cancellably with the unit value;
   * onCancellation may be null.
   */
  public static final <R, T> void startCoroutineCancellable(qn.p_2<? super R, ? super d_2<? super T>, ? extends Object> $this$startCoroutineCancellable, R receiver, d_2<? super T> completion, l_2<? super Throwable, f0_2> onCancellation) {
    try {
      // A failure while creating or starting the coroutine goes to resumeWithException instead of
      // escaping silently.
      d_2 this_$iv$iv = jn.b_2.a($this$startCoroutineCancellable, receiver, completion);
      p_2.a_2 companion = p_2.b;
      k_2.b(jn.b_2.b(this_$iv$iv), p_2.b(f0_2.a), onCancellation);
    } catch (Throwable e) {
      resumeWithException(completion, e);
    }
  }

  public static void startCoroutineCancellableDefault(qn.p_2 function2, Object obj, d_2 continuation, l_2 function1, int i, Object obj2) {
    // Bit 4 of the mask marks the default argument, which resets onCancellation to null.
    if ((i & 4) != 0) {
      function1 = null;
    }
    startCoroutineCancellable(function2, obj, continuation, function1);
  }

  public static final void startIntercepted(d_2<? super f0_2> $this$startIntercepted, d_2<?> completion) {
    try {
      d_2 this_$iv = jn.b_2.b($this$startIntercepted);
      p_2.a_2 companion = p_2.b;
      k_2.c(this_$iv, p_2.b(f0_2.a), null, 2, null);
    } catch (Throwable e) {
      resumeWithException(completion, e);
    }
  }

  /**
   * Rethrows a checked throwable without declaring it, relying on generic erasure.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
