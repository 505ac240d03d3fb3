package app.binding

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listing.AffiliateListAdapter
import app.merchant.model.Merchant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The affiliate list's row, a data-binding layout inflated through DataBindingUtil's mapper chain
 * (androidx.databinding.DataBinderMapperImpl, then the app's), shows the merchant it is given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AffiliateDataBindingTest {
    @Test
    fun theRowShowsTheBoundMerchant() {
        val adapter = AffiliateListAdapter({}, {}, {})
        adapter.submitList(listOf(Merchant("Bakery in town", "BOULANGERIE", "Brand", "1 rue A", "2nd floor", null, "75001", "Paris", null, null, null, 2.35, 48.85, false, null)))

        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        val binding = androidx.databinding.DataBindingUtil.getBinding<AffiliateDataBinding>(holder.itemView)!!
        binding.executePendingBindings()

        assertEquals("1 rue A\n2nd floor", binding.nameText.text.toString())
        assertEquals("Brand", binding.subtitleText.text.toString())
        assertEquals("75001 Paris", binding.valueText.text.toString())
    }

    @Test
    fun aRowTappedAfterANewSearchMovedItOpensItsOwnMerchant() {
        val opened = mutableListOf<String?>()
        val adapter = AffiliateListAdapter({ opened.add(it.getTitle()) }, {}, {})
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        adapter.submitList(listOf(merchant("Bakery"), merchant("Grocery")))
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val groceryRow = list.findViewHolderForAdapterPosition(1)!!.itemView

        // The new list is compared off the main thread; the grocery row moves without a rebind.
        adapter.submitList(listOf(merchant("Butcher"), merchant("Bakery"), merchant("Grocery")))
        while (adapter.currentList.size < 3) shadowOf(Looper.getMainLooper()).idle()
        list.layout(0, 0, 1080, 1920)
        groceryRow.performClick()

        assertEquals(listOf("Grocery"), opened)
    }

    private fun merchant(name: String) =
        Merchant(name, "BOULANGERIE", name, "1 rue A", null, null, "75001", "Paris", null, null, null, 2.35, 48.85, false, null)
}
