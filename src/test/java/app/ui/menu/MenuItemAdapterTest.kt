package app.ui.menu

import android.app.Application
import app.account.status.UiNavigateItem
import com.guerdons.prinefen.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}
