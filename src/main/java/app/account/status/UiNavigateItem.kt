/*
 * List item with a text resource, optional text and icon, and a click callback.
 */
package app.account.status

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class UiNavigateItem(
    @param:StringRes override val textResId: Int,
    val text: String? = null,
    @param:DrawableRes val icon: Int? = null,
    val onItemClick: () -> Unit
) : ViewItem(textResId)
