/*
 * Gson model that maps the JSON keys project_id and targeting_rule to typed fields.
 */
package com.brisavik.prinefen.models

import com.google.gson.annotations.SerializedName

data class AdvizeConfiguration (
        @SerializedName("project_id") val projectId : Int,
        @SerializedName("targeting_rule") val targetingRule : String
 )
