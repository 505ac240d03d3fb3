/*
 * Adapts a (success, error) lambda to ResponseCallback, passing on failures only.
 */
package com.brisavik.prinefen.cardDetails.domain.useCases

import com.brisavik.prinefen.models.common.TaskError

import callbacks.ResponseCallback

internal class BlockCardCallback (
    private val callback: (success: Boolean, error: TaskError?) -> Unit,
) : ResponseCallback<Unit> {
    override fun onError(error: TaskError) {
        callback.invoke(false, error)
    }

    /**
     * Success never calls the lambda.
     */
    override fun onSuccess(result: Unit) {
    }
}
