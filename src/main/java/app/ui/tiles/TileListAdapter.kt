package app.ui.tiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.account.status.UiNavigateItem
import app.binding.GenericCardTileOptionBinding

class TileListAdapter
 : ListAdapter<UiNavigateItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UiNavigateItem>() {

            /**
             * Returns true if two items have the same content.
             * Compares textResId to avoid unnecessary rebinds for identical data.
             */
            override fun areContentsTheSame(oldItem: UiNavigateItem, newItem: UiNavigateItem): Boolean {
                // Only textResId is compared, so a change in icon or click handler alone is
                // treated as the same content and does not rebind.
                return oldItem.textResId == newItem.textResId
            }

            /**
             * Returns true if two items represent the same object.
             * Uses default equality.
             */
            override fun areItemsTheSame(oldItem: UiNavigateItem, newItem: UiNavigateItem): Boolean {
                // Identity uses full equality, so items whose fields differ count as different
                // items and are removed and inserted rather than updated in place.
                return oldItem == newItem
            }
        }
    }

    /**
     * Binds the data for a given item to the corresponding ViewHolder.
     *
     * @param holder The ViewHolder holding UI components for the item.
     * @param position The position of the item in the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This adapter creates only TileViewHolder, so the cast cannot fail.
        val tile = holder as TileViewHolder
        val item = getItem(position)
        tile.bind(item)
    }

    /**
     * Inflates the layout and creates a new TileViewHolder instance.
     *
     * @param parent The parent ViewGroup (RecyclerView).
     * @param viewType The view type (unused here).
     * @return A new TileViewHolder instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = GenericCardTileOptionBinding.inflate(inflater, parent, false)
        return TileViewHolder(binding)
    }

    /**
     * Submits a new list of tiles to the adapter.
     *
     * @param list List of UiNavigateItem to display.
     */
    override fun submitList(list: List<UiNavigateItem>?) {
        super.submitList(list)
    }

    /**
     * ViewHolder class for binding a UiNavigateItem to the tile views.
     *
     * @param binding The binding class for the tile option layout.
     */
    inner class TileViewHolder( private val binding: GenericCardTileOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds a UiNavigateItem to the UI.
         *
         * @param item The UiNavigateItem containing text and icon resource ID.
         */
        fun bind(item: UiNavigateItem) {
            binding.title.text = binding.root.context.getText(item.textResId)
            // The shared tile layout also has a switch; these tiles show only the image, so
            // visibilities are reset on every bind for recycled holders.
            binding.switchControl.visibility = View.GONE
            binding.image.visibility = View.VISIBLE
            binding.root.setOnClickListener {
                item.onItemClick.invoke()
            }

            // A null icon leaves the icon view as it was, so a recycled holder can keep the
            // previous item's icon and visibility.
            item.icon?.let {
                binding.icon.visibility = View.VISIBLE
                binding.icon.setImageResource(it)
            }
        }
    }
}
