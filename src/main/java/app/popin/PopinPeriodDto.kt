/*
 * Gson model for a popin's date range, which is kept as raw strings, with a helper that turns a
 * yyyy-MM-dd string into a Calendar or null.
 */
package app.popin

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class PopinPeriodDto(
    @SerializedName("start_date")
    var startDate: String,
    @SerializedName("end_date")
    var endDate: String,
) {
    /**
     * Each call uses a new SimpleDateFormat. Text it cannot read makes parse throw, and the catch
     * turns that into null. Parsing is lenient by default, so an out-of-range month rolls into the
     * next year instead of failing, and the result is set to midnight in the default zone.
     */
    fun parseDate(date: String): Calendar? {
        return try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .parse(date)
                ?.let { parsedDate ->
                    Calendar.getInstance().apply {
                        time = parsedDate
                    }
                }
        } catch (e: Exception) {
            null
        }
    }
}
