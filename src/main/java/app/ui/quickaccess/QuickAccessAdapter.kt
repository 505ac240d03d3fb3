/*
 * Shows a fixed list of quick-access rows, each with a text label, an underline and a right-arrow
 * icon. All three take the item's colour, and tapping a row runs its onClick. The list is passed
 * in once, and there is no diffing or replace method.
 */
package app.ui.quickaccess

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewQuickAccessItemBinding
import com.guerdons.prinefen.R

class QuickAccessAdapter(private val items: List<QuickAccessItem>) :
    RecyclerView.Adapter<QuickAccessAdapter.QuickAccessViewHolder>() {

    companion object {
        /**
         * colorRes defaults to white and is applied to the text, the underline and the icon tint
         * alike.
         */
        data class QuickAccessItem(val textRes: Int, val colorRes: Int = R.color.white, val onClick: () -> Unit)
    }

    inner class QuickAccessViewHolder(private val binding: ViewQuickAccessItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: QuickAccessItem) {
            with(binding.text) {
                setTextColor(context.getColor(item.colorRes))
                text = context.getText(item.textRes)
            }
            binding.underline.setBackgroundColor(binding.underline.context.getColor(item.colorRes))
            with(binding.icon) {
                setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.new_arrow_right_ic_pluxee)?.mutate()?.apply {
                        setTint(context.getColor(item.colorRes))
                    }
                )
            }
            binding.root.setOnClickListener { item.onClick() }
        }
    }

    override fun onBindViewHolder(holder: QuickAccessViewHolder, position: Int) =
        holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickAccessViewHolder {
        return QuickAccessViewHolder(
            ViewQuickAccessItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount() = items.size
}
