/*
 * Gson model for a popin payload. Annotated fields bind to the named JSON keys, and screenTag and
 * ctaTag have no annotation, so they bind under their own field names.
 */
package app.popin

import app.level.Level
import com.google.gson.annotations.SerializedName

data class GalmeRenDto(
    @SerializedName("title")
    var title: String,
    @SerializedName("logo")
    var logo: String,
    @SerializedName("text")
    var text: String,
    @SerializedName("type")
    var type: Level,
    @SerializedName("redirect")
    var redirect: String,
    @SerializedName("periods")
    var periods: List<PopinPeriodDto>,
    var screenTag: String?,
    var ctaTag: String?,
)
