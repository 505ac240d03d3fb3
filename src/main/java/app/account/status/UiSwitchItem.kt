/*
 * Switch list item with mutable checked and enabled flags and a Boolean callback.
 */
package app.account.status

import androidx.annotation.StringRes

data class UiSwitchItem(
    @param:StringRes override val textResId: Int,
    var isChecked: Boolean,
    var isEnabled: Boolean? = true,
    val onSwitch: (Boolean) -> Unit
) : ViewItem(textResId)
