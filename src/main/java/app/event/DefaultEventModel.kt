/*
 * Holds one event's id, its modules and its campaign and targeting details, with equality, hashing
 * and text form written out over all nine properties. resetDuration and lastModifiedTime are
 * constructor parameters copied into mutable properties. lastModifiedTime defaults to the
 * createdAt argument. Since most properties are var, changing one after the model is stored as a
 * hash key changes its hash.
 */
package app.event

import modules.Module

class DefaultEventModel(
    val id: String,
    val modules: List<Module<Any>>,
    var campaignId: String? = null,
    var campaignFormId: String? = null,
    var targetingId: String? = null,
    var bannerPosition: String? = null,
    var createdAt: String? = null,
    resetDuration: Long = 0L,
    lastModifiedTime: String? = createdAt
) {

    var resetDuration = resetDuration

    var lastModifiedTime = lastModifiedTime

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultEventModel) return false
        // modules uses List equality, so two models match only when their module lists hold equal
        // elements in the same order.
        return id == other.id &&
                modules == other.modules &&
                campaignId == other.campaignId &&
                campaignFormId == other.campaignFormId &&
                targetingId == other.targetingId &&
                bannerPosition == other.bannerPosition &&
                createdAt == other.createdAt &&
                resetDuration == other.resetDuration &&
                lastModifiedTime == other.lastModifiedTime
    }

    override fun hashCode(): Int {
        // Mixes the same nine properties that equals compares, counting null as 0, so equal models
        // hash alike.
        var result = id.hashCode()
        result = 31 * result + modules.hashCode()
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + (campaignFormId?.hashCode() ?: 0)
        result = 31 * result + (targetingId?.hashCode() ?: 0)
        result = 31 * result + (bannerPosition?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + resetDuration.hashCode()
        result = 31 * result + (lastModifiedTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DefaultEventModel(" +
                "id=$id, " +
                "modules=$modules, " +
                "campaignId=$campaignId, " +
                "campaignFormId=$campaignFormId, " +
                "targetingId=$targetingId, " +
                "bannerPosition=$bannerPosition, " +
                "createdAt=$createdAt, " +
                "resetDuration=$resetDuration, " +
                "lastModifiedTime=$lastModifiedTime" +
                ")"
    }
}
