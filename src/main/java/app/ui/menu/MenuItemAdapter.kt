/*
 * Shows a settings-style menu of mixed rows (switch rows, navigation rows and rows built from an
 * arbitrary layout) in one RecyclerView list. Callers hand in a full list through replaceItems,
 * and ListAdapter diffs it against the current one. getItemViewType maps each item's class to a
 * view type. onCreateViewHolder turns that type into a matching holder, and onBindViewHolder casts
 * the item back to the class that holder expects. Switch and navigation rows share one card layout
 * and differ only in which of its switch or image views is visible.
 */
package app.ui.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.account.status.UiGenericViewItem
import app.account.status.UiNavigateItem
import app.account.status.UiSwitchItem
import app.account.status.ViewItem
import app.binding.GenericCardTileOptionBinding
import app.binding.ViewGenericFragmentTileOptionBinding
import com.google.android.material.textview.MaterialTextView
import com.guerdons.prinefen.R

class MenuItemAdapter : ListAdapter<ViewItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = ItemDiffCallback()

        /**
         * Two items are treated as the same row when their hash codes match. Their contents are
         * unchanged when they are equal.
         */
        private class ItemDiffCallback : DiffUtil.ItemCallback<ViewItem>() {
            override fun areItemsTheSame(oldItem: ViewItem, newItem: ViewItem): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }

            override fun areContentsTheSame(oldItem: ViewItem, newItem: ViewItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * toList makes a fresh list instance. ListAdapter ignores a submit of the very list it already
     * holds, so without the copy an edited list that was passed back in would not be diffed.
     */
    fun replaceItems(newItems: List<ViewItem>) {
        submitList(newItems.toList())
    }

    override fun getItemId(position: Int): Long = currentList[position].hashCode().toLong()

    /**
     * Any item that is neither a navigate item nor a generic item gets type 0. Type 0 is later
     * cast to UiSwitchItem, so every other item must be a switch item.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is UiNavigateItem -> 1
            is UiGenericViewItem -> 2
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SwitchViewHolder -> holder.bind(getItem(position) as UiSwitchItem)
            is NavigateViewHolder -> holder.bind(getItem(position) as UiNavigateItem)
            is GenericViewHolder -> holder.bind(getItem(position) as UiGenericViewItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Types 0 and 1 inflate the same card layout. Their bind methods choose whether the
            // switch or the image is shown.
            0 -> SwitchViewHolder(
                GenericCardTileOptionBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            )
            1 -> NavigateViewHolder(
                GenericCardTileOptionBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            )
            2 -> GenericViewHolder(
                ViewGenericFragmentTileOptionBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    inner class SwitchViewHolder(private val binding: GenericCardTileOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UiSwitchItem) {
            binding.title.text = binding.root.context.getText(item.textResId)
            binding.switchControl.apply {
                visibility = View.VISIBLE
            }
            binding.image.apply {
                visibility = View.INVISIBLE
            }
            binding.switchControl.isChecked = item.isChecked
            // A null or false isEnabled counts as disabled.
            binding.switchControl.isEnabled = item.isEnabled == true
            with(binding.switchControl) {
                // The listener reads isChecked after the click has already toggled the switch, so
                // onSwitch receives the new state.
                if (item.isEnabled == true) setOnClickListener { item.onSwitch.invoke(binding.switchControl.isChecked) }
            }
            if (item.isEnabled != true) {
                binding.title.setTextColor(binding.root.context.getColor(R.color.deep_blue_6))
            }
        }
    }

    inner class NavigateViewHolder(private val binding: GenericCardTileOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UiNavigateItem) {
            // A textResId of 0 means the row has no string resource and shows the literal
            // item.text.
            binding.title.text = when (item.textResId) {
                0 -> item.text
                else ->  binding.root.context.getText(item.textResId)
            }
            binding.switchControl.visibility = View.INVISIBLE
            binding.image.visibility = View.VISIBLE
            binding.root.setOnClickListener { item.onItemClick() }
        }
    }

    inner class GenericViewHolder(private val binding: ViewGenericFragmentTileOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Inflates the item's own layout on every bind. Each entry in additionalValues maps a view
         * id to the text it should show. Ids that are missing, or whose views are not
         * MaterialTextView, are skipped. Clearing the container first removes whatever an earlier
         * bind of this recycled holder added.
         */
        fun bind(item: UiGenericViewItem) {
            val inflater = LayoutInflater.from(binding.root.context)
            val inflatedView = inflater.inflate(item.layout, binding.root, false)
            item.additionalValues.forEach { (id, value) ->
                (inflatedView.findViewById<View>(id) as? MaterialTextView)?.apply {
                    text = value
                }
            }
            binding.root.removeAllViews()
            binding.root.addView(inflatedView)
        }
    }
}
