package we

/**
 * What the dashboard shows for the selected card: balances already formatted for display.
 */
data class DashboardState(
    val passId: String?,
    val pan: String,
    val totalBalance: String,
    val dailyBalance: String,
    val dailyMaxBalance: String,
    val maxDailyAmount: Int,
    val cardStatus: DashboardCardStatus,
    val progress: Int,
    val isBrisavikTopUpEligible: Boolean,
    val isActive: Boolean,
    val isActivable: Boolean,
    val isUsable: Boolean,
    val isClickAndChooseCumulative: Boolean,
    val isPrioritizedCard: Boolean,
    val isDailyBalanceUnavailable: Boolean,
    val isDailyBalanceInfoHidden: Boolean,
)

/**
 * The card statuses the dashboard tells apart, matched by name to the card's own status.
 */
enum class DashboardCardStatus {
    /**
     * Because matching is by name, renaming a constant here changes which card statuses reach it.
     */
    INACTIVE,
    ACTIVE,
    EXPIRED,
    LOCKED,
    UNKNOWN,
    LOGICALLY_PRODUCED
}

/**
 * A company's personalization image name and its display name.
 */
data class CompanyPersonalization(val personalizationImage: String, val name: String)

/**
 * Two independent switches: one for donations, one for news.
 */
data class DonationsAndNewsFlags(val donationsEnabled: Boolean, val newsEnabled: Boolean)
