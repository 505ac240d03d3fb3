/*
 * Binds one partner into a row: it loads the image with Glide and shows the info button only when
 * information text exists.
 */
package app.listing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.PartnersListItemBinding
import com.bumptech.glide.Glide
import com.brisavik.prinefen.models.Partner

class PartnerViewHolder(private val binding: PartnersListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Partner, infoClick: (String) -> Unit) {
        // into() replaces any earlier request on this recycled image view.
        Glide
            .with(binding.root)
            .load(item.imageUrl)
            .into(binding.image)

        binding.title.text = item.title
        binding.description.text = item.htmlContent
        binding.link.text = item.buttonLabel
        binding.info.visibility = if (item.informationText != null) View.VISIBLE else View.GONE
        binding.info.setOnClickListener {
            infoClick(item.informationText)
        }
    }
}
