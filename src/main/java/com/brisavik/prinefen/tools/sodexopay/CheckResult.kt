/*
 * Carries the outcome of a check as running, success with a value, or failure with an error code.
 * Because the constructor is private, only the three factories build it, so a failure always has
 * an error code and a running result has neither a value nor an error.
 */
package com.brisavik.prinefen.tools.sodexopay

class CheckResult<out T> private constructor(
    val status: BrisavikPayResultStatus,
    val errorCode: BrisavikPayErrorCode? = null,
    private val value: T? = null
) {
    enum class BrisavikPayResultStatus {
        RUNNING,
        SUCCESS,
        FAILURE
    }

    companion object FACTORY {
        fun <T> failure(errorCode: BrisavikPayErrorCode): CheckResult<T> {
            return CheckResult(BrisavikPayResultStatus.FAILURE, errorCode = errorCode)
        }

        fun <T> success(value: T): CheckResult<T> {
            return CheckResult(
                BrisavikPayResultStatus.SUCCESS,
                value = value
            )
        }

        fun <T> running(): CheckResult<T> {
            return CheckResult(BrisavikPayResultStatus.RUNNING)
        }
    }
}
