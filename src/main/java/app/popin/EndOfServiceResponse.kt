package app.popin

import com.google.gson.annotations.SerializedName

/**
 * The end-of-service popins as the remote config's "end_popins" value holds them.
 */
data class EndOfServiceResponse(
    @SerializedName("popins")
    var popins: List<GalmeRenDto>,
)
