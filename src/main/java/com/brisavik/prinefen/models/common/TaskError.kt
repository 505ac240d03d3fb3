package com.brisavik.prinefen.models.common

import com.brisavik.prinefen.models.network.WsStatusCode
import java.io.Serializable

/**
 * [TaskError] models an error
 *
 * @param code the error custom code
 * @param message the error message
 * @param remainingAttempt the remaining attempts
 * @param reactivationDate the reactivation date
 * @param isFatalError flag to indicate a fatal error
 * @param hasQualdoErrors the hasQualdoErrors flag given by the error mapper
 */
open class TaskError @JvmOverloads constructor(val code: WsStatusCode,
                                               val message: String? = null,
                                               val remainingAttempt: Int? = null,
                                               val reactivationDate: String? = null,
                                               val isFatalError: Boolean? = false,
                                               val hasQualdoErrors: Boolean = false) : Serializable {

    /**
     * Computed once at construction from code, unlike the getters below, which read code on each
     * access.
     */
    val isAttachmentError: Boolean = code == WsStatusCode.NOT_FOUND || code == WsStatusCode.DUPLICATE_PASS

    /**
     * Tells whether this error is a token expired error
     *
     * @return whether this error is a token expired error
     */
    val isAuthenticationTokenExpiredError: Boolean
        get() = WsStatusCode.INVALID_GRANT == code || WsStatusCode.ACCESS_DENIED == code

    /**
     * Tells whether this error is a internal error
     *
     * @return whether this error is a internal error
     */
    val isInternalError: Boolean
        get() = WsStatusCode.INTERNAL_ERROR == code

    /**
     * Tells whether this error is a maintenance error
     *
     * @return whether this error is a maintenance error
     */
    val isMaintenanceError: Boolean
        get() = WsStatusCode.MAINTENANCE_ERROR == code

    /**
     * Tells whether this error is a network unavailable error
     *
     * @return whether this error is a network unavailable error
     */
    val isNetworkUnavailableError: Boolean
        get() = WsStatusCode.NETWORK_UNAVAILABLE == code

    /**
     * Tells whether this error is a service unavailable error
     *
     * @return whether this error is a service unavailable error
     */
    val isServiceUnavailableError: Boolean
        get() = WsStatusCode.SERVICE_UNAVAILABLE == code
                || WsStatusCode.NETWORK_UNAVAILABLE == code
                || WsStatusCode.MAINTENANCE_ERROR == code

    /**
     * Tells whether this error is a user deactivated error
     *
     * @return whether this error is a user deactivated error
     */
    val isUserDeactivatedError: Boolean
        get() = WsStatusCode.BENEFICIAIRY_022 == code

    /**
     * Omits isFatalError and isAttachmentError, so two errors that differ only in those flags
     * print the same text.
     */
    override fun toString(): String {
        return "Error $code(message:$message, remainingAttempt: $remainingAttempt, reactivationDate: $reactivationDate)"
    }
}
