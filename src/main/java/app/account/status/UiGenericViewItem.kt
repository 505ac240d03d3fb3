package app.account.status

import androidx.annotation.LayoutRes

/**
 * @param layout Layout resource used to display the item.
 * @param additionalValues Values that need to be displayed are stored in a Map<Id, label>.
 * For now, only string are supported
 */
data class UiGenericViewItem(
    val additionalValues: Map<Int, String>,
    @param:LayoutRes val layout: Int
) : ViewItem(0)
