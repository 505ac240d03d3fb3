/*
 * Holds one FAQ category row and writes the category's description into its title text on each
 * bind.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.FaqTopicItemBinding
import app.faq.FaqCategory

class TitleViewHolder(private val binding: FaqTopicItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FaqCategory) {
        binding.faqCategoryTitle.text = item.description
    }
}
