package parsing

import com.google.gson.Gson
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Reads the error body of an unsuccessful [Response] as the given type.
 */
object ResponseParser {
    private val gson = Gson()

    /**
     * Parses the error body with Gson; null when there is no error body.
     */
    fun <T> parse(response: Response<*>?, type: Class<T>): T? {
        val errorBody = response?.errorBody() ?: return null
        // use closes the error body, so it can be read only once. Malformed JSON throws instead of
        // returning null.
        return errorBody.use { gson.fromJson(it.charStream(), type) }
    }

    /**
     * Parses the error body with the [retrofit] instance's own converter; null when there is no
     * error body.
     */
    fun <T> parse(retrofit: Retrofit, response: Response<*>?, type: Class<T>): T? {
        val errorBody = response?.errorBody() ?: return null
        // Converter failures are thrown too. The empty array means the converter is looked up with
        // no annotations.
        return errorBody.use { retrofit.responseBodyConverter<T>(type, arrayOf()).convert(it) }
    }
}
