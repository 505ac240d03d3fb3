/*
 * Shows a list of condition rows, each a checkbox plus a tappable label, and keeps each item's
 * selected flag in step with its checkbox. The adapter copies the given list into its own
 * ArrayList, so a null list gives zero rows and later changes to the caller's list are not seen.
 * Each checkbox change writes ConditionsItem.selected before calling onSelectionChanged, so the
 * listener can call allUnselected and read the updated flags of the whole list.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdapterCguBinding
import app.text.MarkupText
import com.brisavik.prinefen.models.ConditionsItem
import listeners.ConditionsClickListener

class ConditionsAdapter(
    conditions: List<ConditionsItem?>?,
    private val listener: ConditionsClickListener
) : RecyclerView.Adapter<ConditionsAdapter.ConditionViewHolder>() {

    private val conditions = arrayListOf<ConditionsItem?>().apply {
        if (conditions != null) {
            addAll(conditions)
        }
    }

    class ConditionViewHolder(private val binding: AdapterCguBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(adapterItem: ConditionsItem, mListener: ConditionsClickListener) {
            // Bind checkbox
            binding.topUpConditionsCheckbox.setOnCheckedChangeListener(null)
            binding.topUpConditionsCheckbox.isChecked = adapterItem.selected
            binding.topUpConditionsCheckbox.setOnCheckedChangeListener { buttonView, isChecked -> onCheckedChanged(adapterItem, mListener, buttonView, isChecked) }

            // Bind label
            binding.topUpConditionsLabel.text = adapterItem.conditionsLabel
            MarkupText.styleTextView(binding.topUpConditionsLabel)
            binding.topUpConditionsLabel.setOnClickListener { view -> onConditionClick(mListener, binding.topUpConditionsLabel, adapterItem, view) }
        }

        private fun onCheckedChanged(adapterItem: ConditionsItem, listener: ConditionsClickListener, buttonView: CompoundButton, isChecked: Boolean) {
            adapterItem.selected = isChecked
            listener.onSelectionChanged()
        }

        private fun onConditionClick(listener: ConditionsClickListener, label: TextView, adapterItem: ConditionsItem, v: View) {
            // Hands the tapped label view and the offer from the item's associatedConditions to
            // the listener; the clicked view v is not used.
            listener.onOfferClick(label, adapterItem.associatedConditions.offer)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConditionViewHolder {
        val binding = AdapterCguBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConditionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ConditionViewHolder, position: Int) {
        // A null entry binds nothing, yet it still counts toward getItemCount.
        conditions[position]?.let {
            holder.bind(it, listener)
        }
    }

    override fun getItemCount(): Int = conditions.size

    // true when no non-null item is left unselected
    fun allUnselected(): Boolean = conditions.asSequence()
        .all { condition ->
            condition == null || condition.selected
        }

}
