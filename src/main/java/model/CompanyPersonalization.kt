/*
 * Gson-mapped holder of an optional siret and file name, both defaulting to null.
 */
package model

import com.google.gson.annotations.SerializedName

public data class CompanyPersonalization(
    @SerializedName("siret")
    val siret: String? = null,
    @SerializedName("fileName")
    val fileName: String? = null,
)
