/*
 * Spinner adapter that shows CardSpinnerItem texts, with the same dropdown layout for the closed
 * view and the open list. A null list is treated as empty and reports zero items. Count, items and
 * ids come from the adapter's own list rather than from the ArrayAdapter's stored copy, and each
 * item's value is used as its row id.
 */
package app.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.binding.AdapterStringItemViewBinding
import com.guerdons.prinefen.R

class CardSpinnerAdapter(
    context: Context,
    private val items: List<CardSpinnerItem>?
) : ArrayAdapter<CardSpinnerAdapter.CardSpinnerItem>(context, LAYOUT_RES, items ?: emptyList()) {

    init {
        setDropDownViewResource(R.layout.adapter_string_item_dropdown)
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun getItem(position: Int): CardSpinnerItem? {
        return items?.getOrNull(position)
    }

    override fun getItemId(position: Int): Long {
        // A position past the end and an item whose value is null both give id 0.
        return items?.getOrNull(position)?.value ?: 0L
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val binding: AdapterStringItemViewBinding

        if (convertView != null) {
            // A recycled view is rebound instead of being inflated again.
            binding = AdapterStringItemViewBinding.bind(convertView)
        } else {

            val inflater = LayoutInflater.from(context)

            binding = AdapterStringItemViewBinding.inflate(inflater, parent, false)
        }

        val item = getItem(position)

        binding.root.text = item?.text

        return binding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The dropdown reuses getView, so both show the same layout and text.
        return getView(position, convertView, parent!!)
    }

    data class CardSpinnerItem(
        val text: String,
        val value: Long?
    )

    companion object SpinnerCompanion {
        private val LAYOUT_RES = R.layout.adapter_string_item_dropdown
    }
}
