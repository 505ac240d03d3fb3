/*
 * Feeds a spinner four fixed filter choices, each pairing a string resource with a view id that
 * serves as both its value and its item id. getItem and getCount read the companion list directly,
 * and getView fills each row's text from the item's string resource.
 */
package ui.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes
import app.binding.AdapterStringItemViewBinding
import com.guerdons.prinefen.R
import com.guerdons.prinefen.R.id as ViewIds

class SpinnerAdapter(context: Context) :
    ArrayAdapter<SpinnerAdapter.SpinnerItem>(context, dropDownLayoutRes, FILTER_ITEMS) {

    init {
        // The drop-down rows use the same layout as the closed spinner, because dropDownLayoutRes
        // passed to the constructor names it too.
        setDropDownViewResource(R.layout.adapter_string_item_dropdown)
    }

    override fun getItem(position: Int): SpinnerItem =
        FILTER_ITEMS[position]

    override fun getCount(): Int =
        FILTER_ITEMS.size

    /**
     * Drop-down rows reuse getView, so both use the same binding and text.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        getView(position, convertView, parent)

    /**
     * The item id is the stored view id, so a selection listener's id can be matched against the
     * transaction_filter ids directly.
     */
    override fun getItemId(position: Int): Long =
        FILTER_ITEMS[position].value.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is rebound rather than inflated again, and inflating with attachToRoot
        // false leaves attaching to the spinner.
        val binding = when (convertView) {
            null -> AdapterStringItemViewBinding.inflate(LayoutInflater.from(context), parent, false)
            else -> AdapterStringItemViewBinding.bind(convertView)
        }
        val filterItem = getItem(position)
        // The binding's root is itself the text view, so the resolved string is set on it
        // directly.
        binding.root.text = context.getString(filterItem.textRes)
        return binding.root
    }

    data class SpinnerItem(val textRes: Int, val value: Int)

    companion object {

        @LayoutRes private val dropDownLayoutRes = R.layout.adapter_string_item_dropdown

        /**
         * The order of this list is the order shown in the spinner, and positions index into it.
         */
        private val FILTER_ITEMS = listOf(
            SpinnerItem(R.string.transaction_operation_filter_all, ViewIds.transaction_filter_all),
            SpinnerItem(R.string.transaction_operation_filter_debit, ViewIds.transaction_filter_debit),
            SpinnerItem(R.string.transaction_operation_filter_credit, ViewIds.transaction_filter_credit),
            SpinnerItem(R.string.transaction_operation_filter_refusal, ViewIds.transaction_filter_refusal)
        )
    }
}
