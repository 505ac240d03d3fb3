package app.ui.menu

import android.app.Application
import android.widget.FrameLayout
import app.account.status.UiGenericViewItem
import app.account.status.UiNavigateItem
import com.guerdons.prinefen.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The card and help menus' adapter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuItemAdapterTest {
    @Test
    fun replacedItemsAreTheOnesShown() {
        val adapter = MenuItemAdapter()

        adapter.replaceItems(listOf(UiNavigateItem(R.string.dashboard_vintage_transfer_title) {}))

        assertEquals(listOf(R.string.dashboard_vintage_transfer_title), adapter.currentList.map { it.textResId })
    }

    @Test
    fun aGenericRowBoundTwiceShowsItsLayoutOnce() {
        val adapter = MenuItemAdapter()
        adapter.replaceItems(listOf(UiGenericViewItem(
            mapOf(R.id.card_details_support_phone_number to "01 23 45 67 89"), R.layout.view_law_and_order_tile_option)))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 2)

        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 0)

        assertEquals(1, (holder.itemView as FrameLayout).childCount)
    }
}
