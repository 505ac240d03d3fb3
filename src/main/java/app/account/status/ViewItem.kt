/*
 * Base list item identified by a string resource id, with equality and hash built from that id,
 * and from the checked and enabled state for switch items.
 */
package app.account.status

import androidx.annotation.StringRes

open class ViewItem(@param:StringRes open val textResId: Int) {
    override fun equals(other: Any?) = when {
        this is UiSwitchItem && other is UiSwitchItem -> textResId == other.textResId && isChecked != other.isChecked && isEnabled != other.isEnabled
        // A non-ViewItem argument gives a null id on the right, so the comparison is false.
        other != null -> textResId == (other as? ViewItem)?.textResId
        else -> false
    }

    override fun hashCode() = if (this is UiSwitchItem) textResId.hashCode() + isChecked.hashCode() + (isEnabled?.hashCode()
        ?: 0) else textResId.hashCode()
}
