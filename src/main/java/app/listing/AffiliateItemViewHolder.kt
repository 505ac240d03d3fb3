/*
 * Fills one affiliate row from a Merchant: the binding gets the merchant as its viewModel,
 * detailsButton passes it to onCallClick and actionButton to onNavigateClick, and Glide loads the
 * category icon over a matching background.
 */
package app.listing

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdapterAffiliateRecyclerItemBinding
import app.merchant.model.Merchant
import com.bumptech.glide.Glide
import timber.log.Timber

class AffiliateItemViewHolder(private val binding: AdapterAffiliateRecyclerItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Merchant, onCallClick: (Merchant) -> Unit, onNavigateClick: (Merchant) -> Unit) {
        binding.viewModel = item
        // Listeners are set again on every bind, so a recycled row drops the ones for the merchant
        // it showed before.
        binding.detailsButton.setOnClickListener { onCallClick(item) }
        binding.actionButton.setOnClickListener { onNavigateClick(item) }

        // If resolving the icon or background resource throws, control falls back to the raw
        // category fields; with a null category nothing is drawn and nothing is logged.
        try {
            Glide
                .with(binding.root)
                .load(item.getCategoryIconRes())
                .into(binding.iconImage)
            binding.iconImage.background = AppCompatResources.getDrawable(binding.root.context, item.getCategoryBackgroundColorRes())
        } catch (e: Exception) {
            // Fall back to the category's own icon and background
            item.category?.let { category ->
                Glide
                    .with(binding.root)
                    .load(category.categoryNoBackgroundIcon)
                    .into(binding.iconImage)
                binding.iconImage.background = AppCompatResources.getDrawable(binding.root.context, category.categoryBackgroundColor)

                Timber.e(e, "Error while loading affiliate category icon : ")
            }
        }
    }
}
