/*
 * Defines a prefixed log tag and two helpers that complete a worker result future with failure or
 * retry.
 */
package work.constraints

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

val TAG: String = Logger.tagWithPrefix(
    "ConstraintTrkngWrkr"
)

private fun SettableFuture<ListenableWorker.Result>.setPrimaryResult(): Boolean =
    set(ListenableWorker.Result.failure())

private fun SettableFuture<ListenableWorker.Result>.setSecondaryResult(): Boolean =
    set(ListenableWorker.Result.retry())
