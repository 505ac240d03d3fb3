/*
 * Turns failures from network calls into TaskError values. Thrown exceptions are mapped by their
 * type, and HTTP responses by status code, with the details parsed from the body for some codes.
 * Each status-based method walks a when in order, so the first matching code wins and a body is
 * parsed only when no earlier code matched. The two fromBffResponse overloads read the first entry
 * of a BFFResponse error list, while fromWsResponse reads a WsResponse status, which also carries
 * reactivationDate and remainingAttempt. Results that reach a final also block write the
 * response's string form to Crashlytics under WS_NOT_WORKING_PROPERLY, replacing any earlier
 * value.
 */
package app.errors

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brisavik.prinefen.core.data.dtos.BFFResponse
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.WsResponse
import com.brisavik.prinefen.models.network.WsStatusCode
import com.google.gson.JsonParseException
import parsing.ResponseParser
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

object ErrorMapper {
    /**
     * Create [TaskError] from a [Throwable].
     */
    fun fromThrowable(t: Throwable, hasQualdoErrors: Boolean = false): TaskError {
        // Either property can be null, in which case the TaskError carries no message.
        val message = t.localizedMessage ?: t.message
        // A timeout maps to CONNECTION_TIMEOUT rather than INVALID_GRANT only because its branch
        // comes first. Coroutine cancellation on the JVM arrives as this CancellationException
        // type, so it maps to SERVICE_UNAVAILABLE. Any other throwable maps to UNKNOWN, and its
        // message is dropped.
        return when (t) {
            is JsonParseException -> TaskError(code = WsStatusCode.PARSING_ERROR, message = message, hasQualdoErrors = hasQualdoErrors)
            is SocketTimeoutException -> TaskError(code = WsStatusCode.CONNECTION_TIMEOUT, message = message, hasQualdoErrors = hasQualdoErrors)
            is UnknownHostException -> TaskError(code = WsStatusCode.NETWORK_UNAVAILABLE, message = message, hasQualdoErrors = hasQualdoErrors)
            // Checked after its subclasses above
            is IOException -> TaskError(code = WsStatusCode.INVALID_GRANT, message = message, hasQualdoErrors = hasQualdoErrors)
            is CancellationException -> TaskError(code = WsStatusCode.SERVICE_UNAVAILABLE, message = message, hasQualdoErrors = hasQualdoErrors)
            else -> TaskError(code = WsStatusCode.UNKNOWN, hasQualdoErrors = hasQualdoErrors)
        }
    }

    /**
     * Maps exactly as fromThrowable does, branch for branch, with the same codes and the same
     * message rules.
     */
    fun fromThrowableLegacy(t: Throwable, hasQualdoErrors: Boolean = false): TaskError {
        val message = t.localizedMessage ?: t.message
        return when (t) {
            is JsonParseException -> TaskError(code = WsStatusCode.PARSING_ERROR, message = message, hasQualdoErrors = hasQualdoErrors)
            is SocketTimeoutException -> TaskError(code = WsStatusCode.CONNECTION_TIMEOUT, message = message, hasQualdoErrors = hasQualdoErrors)
            is UnknownHostException -> TaskError(code = WsStatusCode.NETWORK_UNAVAILABLE, message = message, hasQualdoErrors = hasQualdoErrors)
            // Checked after its subclasses above
            is IOException -> TaskError(code = WsStatusCode.INVALID_GRANT, message = message, hasQualdoErrors = hasQualdoErrors)
            is CancellationException -> TaskError(code = WsStatusCode.SERVICE_UNAVAILABLE, message = message, hasQualdoErrors = hasQualdoErrors)
            else -> TaskError(code = WsStatusCode.UNKNOWN, hasQualdoErrors = hasQualdoErrors)
        }
    }

    /**
     * Create a [TaskError] from a [Response].
     *
     * For a 400 response this factory tries to parse a [BFFResponse] from the body, otherwise
     * a status code mapping is done.
     */
    fun fromBffResponse(withResponse: Response<*>?, hasQualdoErrors: Boolean = false): TaskError {
        // A 400 response returns here, before the when below, so it never sets the Crashlytics
        // key. Only the first error is used, and a null id falls back to UNKNOWN. A body with no
        // errors gives UNKNOWN, and a parse exception gives INTERNAL_ERROR; neither of these
        // passes hasQualdoErrors, so both take TaskError's default.
        if (withResponse?.code() == 400) {
            return try {
                val bffError = ResponseParser.parse(withResponse, BFFResponse::class.java)?.errors?.firstOrNull()
                if (bffError != null) {
                    TaskError(code = bffError.id ?: WsStatusCode.UNKNOWN, message = bffError.description, hasQualdoErrors = hasQualdoErrors)
                } else {
                    TaskError(code = WsStatusCode.UNKNOWN)
                }
            } catch (t: Exception) {
                TaskError(code = WsStatusCode.INTERNAL_ERROR)
            }
        }
        // A null response matches no branch, since code() is then null, and yields UNKNOWN with
        // the key set to "null". Both 401 and 403 map to UNAUTHORIZED, but only 401 carries the
        // response message. For example, a 404 gives DATA_NOT_FOUND, while a 502 falls through to
        // UNKNOWN here.
        return when {
            withResponse?.code() == 401 -> {
                TaskError(code = WsStatusCode.UNAUTHORIZED, message = withResponse?.message(), hasQualdoErrors = hasQualdoErrors)
            }
            withResponse?.code() == 503 -> {
                TaskError(code = WsStatusCode.MAINTENANCE_ERROR, hasQualdoErrors = hasQualdoErrors)
            }
            withResponse?.code() == 500 -> {
                TaskError(code = WsStatusCode.INTERNAL_ERROR, hasQualdoErrors = hasQualdoErrors)
            }
            withResponse?.code() == 403 -> {
                TaskError(code = WsStatusCode.UNAUTHORIZED, hasQualdoErrors = hasQualdoErrors)
            }
            withResponse?.code() == 404 -> {
                TaskError(code = WsStatusCode.DATA_NOT_FOUND, hasQualdoErrors = hasQualdoErrors)
            }
            else -> TaskError(code = WsStatusCode.UNKNOWN, hasQualdoErrors = hasQualdoErrors)
        }.also {
            FirebaseCrashlytics.getInstance().setCustomKey("WS_NOT_WORKING_PROPERLY", "$withResponse")
        }
    }

    /**
     * Unlike the single-response overload, 502 joins 503 as MAINTENANCE_ERROR, 401 is checked
     * before 400, bodies are parsed through the given Retrofit instance, and hasQualdoErrors
     * defaults to true.
     */
    fun fromBffResponse(retrofit: Retrofit, apiResponse: Response<*>?, wsResponse: WsResponse<*>?, hasQualdoErrors: Boolean = true): TaskError {
        return when {
            apiResponse?.code() == 401 -> {
                TaskError(code = WsStatusCode.UNAUTHORIZED, message = apiResponse?.message(), hasQualdoErrors = hasQualdoErrors)
            }
            apiResponse?.code() == 502 || apiResponse?.code() == 503 -> {
                TaskError(code = WsStatusCode.MAINTENANCE_ERROR, hasQualdoErrors = hasQualdoErrors)
            }
            apiResponse?.code() == 400 -> {
                try {
                    val bffError = ResponseParser.parse(retrofit, apiResponse, BFFResponse::class.java)?.errors?.firstOrNull()
                    // A parsed body is returned without setting the Crashlytics key
                    if (bffError != null) {
                        return TaskError(code = bffError.id ?: WsStatusCode.UNKNOWN, message = bffError.description, hasQualdoErrors = hasQualdoErrors)
                    } else {
                        return TaskError(code = WsStatusCode.UNKNOWN)
                    }
                } catch (t: Exception) {
                    // A parse exception does not return; it becomes the value of the branch, so
                    // this INTERNAL_ERROR result, unlike the parsed ones, does set the Crashlytics
                    // key.
                    TaskError(code = WsStatusCode.INTERNAL_ERROR)
                }
            }
            apiResponse?.code() == 500 -> {
                TaskError(code = WsStatusCode.INTERNAL_ERROR, hasQualdoErrors = hasQualdoErrors)
            }
            apiResponse?.code() == 403 -> {
                TaskError(code = WsStatusCode.UNAUTHORIZED, hasQualdoErrors = hasQualdoErrors)
            }
            apiResponse?.code() == 404 -> {
                TaskError(code = WsStatusCode.DATA_NOT_FOUND, hasQualdoErrors = hasQualdoErrors)
            }
            // No parsed body, read the error body instead
            wsResponse == null -> {
                // Any code not listed above, including a successful one, lands here when the
                // caller has no WsResponse. For example, a 409 whose parsed body has a first error
                // with an id gives that id and its description. With no error, the result is
                // UNKNOWN without hasQualdoErrors.
                val bffResponse = ResponseParser.parse(
                    retrofit,
                    apiResponse,
                    BFFResponse::class.java
                )

                bffResponse?.errors?.firstOrNull()?.let { error ->
                    TaskError(
                        code = error.id ?: WsStatusCode.UNKNOWN,
                        message = error.description,
                        hasQualdoErrors = hasQualdoErrors
                    )
                } ?: TaskError(
                    code = WsStatusCode.UNKNOWN
                )
            }
            // WS can be parsed, extract status
            else -> wsResponse.status?.let { status ->
                TaskError(
                    code = status.code,
                    message = status.message,
                    reactivationDate = status.reactivationDate,
                    remainingAttempt = status.remainingAttempt,
                    hasQualdoErrors = hasQualdoErrors
                )
            } ?: TaskError(
                code = WsStatusCode.UNKNOWN,
                hasQualdoErrors = hasQualdoErrors
            )
        }.also {
            // With a non-null wsResponse, the else branch above copies the code, message,
            // reactivationDate and remainingAttempt from its status. A null status gives UNKNOWN
            // and still keeps hasQualdoErrors.
            FirebaseCrashlytics.getInstance().setCustomKey("WS_NOT_WORKING_PROPERLY", "$apiResponse")
        }
    }

    /**
     * Checks the status codes in the same order as the Retrofit overload of fromBffResponse, but
     * each parse reads a WsResponse status instead of a BFF error list. No branch returns early,
     * so every result the when produces sets the Crashlytics key. For example, a 400 whose body
     * has a status copies its code, message, remainingAttempt and reactivationDate.
     */
    fun fromWsResponse(retrofit: Retrofit, apiResponse: Response<*>?, wsResponse: WsResponse<*>?, hasQualdoErrors: Boolean = true): TaskError {
        return when {
            apiResponse?.code() == 401 -> {
                TaskError(code = WsStatusCode.UNAUTHORIZED, message = apiResponse?.message(), hasQualdoErrors = hasQualdoErrors)
            }
            apiResponse?.code() == 502 || apiResponse?.code() == 503 -> {
                TaskError(code = WsStatusCode.MAINTENANCE_ERROR, hasQualdoErrors = hasQualdoErrors)
            }
            apiResponse?.code() == 400 -> {
                try {
                    val status = ResponseParser.parse(retrofit, apiResponse, WsResponse::class.java)?.status
                    if (status != null) {
                        TaskError(code = status.code, message = status.message, remainingAttempt = status.remainingAttempt, reactivationDate = status.reactivationDate, hasQualdoErrors = hasQualdoErrors)
                    } else {
                        TaskError(code = WsStatusCode.UNKNOWN)
                    }

                } catch (t: Exception) {
                    // A parse exception maps to UNKNOWN here, where fromBffResponse gives
                    // INTERNAL_ERROR; like the no-status result above, it omits hasQualdoErrors.
                    TaskError(code = WsStatusCode.UNKNOWN)
                }
            }
            apiResponse?.code() == 500 -> {
                TaskError(code = WsStatusCode.INTERNAL_ERROR, hasQualdoErrors = hasQualdoErrors)
            }
            apiResponse?.code() == 403 -> {
                TaskError(code = WsStatusCode.UNAUTHORIZED, hasQualdoErrors = hasQualdoErrors)
            }
            apiResponse?.code() == 404 -> {
                TaskError(code = WsStatusCode.DATA_NOT_FOUND, hasQualdoErrors = hasQualdoErrors)
            }
            // No parsed body, read the error body instead
            wsResponse == null -> {
                // Unlike the 400 and else branches, this one leaves reactivationDate and remainingAttempt
                // unset.
                val status = ResponseParser.parse(retrofit, apiResponse, WsResponse::class.java)?.status
                if (status != null) {
                    TaskError(code = status.code, message = status.message, hasQualdoErrors = hasQualdoErrors)
                } else {
                    TaskError(code = WsStatusCode.UNKNOWN, hasQualdoErrors = hasQualdoErrors)
                }
            }
            // WS can be parsed, extract status
            else -> wsResponse.status?.let { status ->
                TaskError(
                    code = status.code,
                    message = status.message,
                    reactivationDate = status.reactivationDate,
                    remainingAttempt = status.remainingAttempt,
                    hasQualdoErrors = hasQualdoErrors
                )
            } ?: TaskError(
                code = WsStatusCode.UNKNOWN,
                hasQualdoErrors = hasQualdoErrors
            )
        }.also {
            FirebaseCrashlytics.getInstance().setCustomKey("WS_NOT_WORKING_PROPERLY", "$apiResponse")
        }
    }
}
