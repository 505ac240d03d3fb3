/*
 * Builds Campaign objects from JSON and converts interval/unit objects into seconds. parseCampaign
 * reads the rule, the id and the optional modification time. It then collects default events that
 * can fail without stopping the parse.
 */
package app.scope

import campaign.Campaign
import campaign.RuleParser
import campaigndata.CampaignData
import com.usabilla.sdk.ubform.Logger
import event.EventType
import json.getIntValue
import json.getStringOrNull
import module.ModuleParser
import org.json.JSONObject
import java.util.UUID

internal object CampaignParser {

    /** Converts an interval/unit object into seconds; unknown or missing units count as days. */
    fun JSONObject?.parseIntervalSeconds(): Long {
        // A missing object means no interval, so the result is zero seconds.
        if (this == null) {
            return 0L
        }
        val interval = getIntValue("interval")
        // For example, interval 2 with unit "weeks" gives 2 × 604800 = 1209600 seconds.
        return interval * when (getStringOrNull("unit")) {
            "years" -> 31536000L
            "months" -> 2592000L
            "weeks" -> 604800L
            else -> 86400L
        }
    }

    fun parseCampaign(item: JSONObject): Campaign {
        val ruleParser = RuleParser
        // org.json's getJSONObject throws if "options" or "rule" is absent, so both are required.
        val rule = ruleParser.parseRule(item.getJSONObject("options").getJSONObject("rule"))

        val updatedAt = if (item.has("last_modified_at")) {
            item.getString("last_modified_at")
        } else {
            null
        }
        val campaignId = item.getString("id")
        // Any parse error here is logged and replaced by an empty list, so the campaign is still
        // returned.
        val defaultEvents = try {
            item.optJSONObject("default_events")
                ?.optJSONArray("modules")
                ?.let { jsonEvents -> ModuleParser.parseModules(jsonEvents) }
                ?: emptyList()
        } catch (exception: Exception) {
            Logger.logError("Parsing default event in campaign with id $campaignId failed.")
            emptyList()
        }

        // Each parse makes a fresh random UUID and drops events of type NONE.
        val campaignData = CampaignData(uuid = UUID.randomUUID().toString(), events = defaultEvents.filter { it.type() != EventType.NONE })

        return Campaign(rule = rule, campaignId = campaignId, modifiedAt = updatedAt, campaignData = campaignData)
    }
}
