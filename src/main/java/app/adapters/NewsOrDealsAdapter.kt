/*
 * Binds news, deal and donation entries into cards. The item's type picks the icon, the header
 * colour and whether the date shows, and the rest of the card comes from the item's title,
 * content, image, button label and button URL. The date, content, image, button and click handlers
 * are each set on both the empty and the non-empty path, so a recycled holder does not keep the
 * previous item's values. Taps reach NewsClickListener.onItemClicked only when the item has a
 * buttonUrl, and setItems replaces the whole list and redraws it.
 */
package app.adapters

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base2.ImageLoader
import app.binding.AdapterNewsOrDealBinding
import app.util.DateUtils
import com.guerdons.prinefen.R
import com.brisavik.prinefen.models.NewsOrDeal
import listeners.NewsClickListener

class NewsOrDealsAdapter(private val mListener: NewsClickListener<NewsOrDeal>) : RecyclerView.Adapter<NewsOrDealsAdapter.NewsViewHolder>() {

    private val items = arrayListOf<NewsOrDeal>()

    class NewsViewHolder(private val binding: AdapterNewsOrDealBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(adapterItem: NewsOrDeal, listener: NewsClickListener<NewsOrDeal>?) {

            // This is reset to visible on every bind because a holder recycled from a donations
            // item would otherwise keep its date hidden.
            binding.dateText.visibility = View.VISIBLE
            adapterItem.type?.let {
                when (it) {
                    "news" -> {
                        binding.titleIcon.setImageResource(R.drawable.ic_news_or_deals_news_pluxee)
                        binding.titleLayout.setBackgroundColor(binding.root.context.getColor(R.color.very_yellow_1))
                    }
                    "deal" -> {
                        binding.titleIcon.setImageResource(R.drawable.ic_news_or_deals_deals_pluxee)
                        binding.titleLayout.setBackgroundColor(binding.root.context.getColor(R.color.boldy_blue_1))
                    }
                    "donations" -> {
                        // Only "donations" hides the date. Every other type keeps the
                        // visibility set above.
                        binding.dateText.visibility = View.GONE
                        binding.titleIcon.setImageResource(R.drawable.ic_news_or_deals_donation)
                        binding.titleLayout.setBackgroundColor(binding.root.context.getColor(R.color.dark_green_1))
                    }
                }
            }

            val context = itemView.context
            binding.dateText.text = dateLabel(context, adapterItem)
            binding.titleText.text = adapterItem.getHtmlTitle()
            binding.contentText.visibility = if (adapterItem.getHtmlContent().isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.contentText.text = adapterItem.getHtmlContent()

            if (!adapterItem.imageUrl.isNullOrEmpty()) {
                ImageLoader.withView(binding.image)
                    .load(adapterItem.imageUrl!!)
                    .into(binding.image)
            } else {
                // Clearing the ImageView when there is no URL stops a recycled holder from showing
                // the previous item's picture.
                ImageLoader.withView(binding.image).clear(binding.image)
            }

            if (adapterItem.buttonLabel.isNullOrEmpty()) {
                binding.actionButton.visibility = View.GONE
            } else {
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.text = adapterItem.buttonLabel
            }

            if (adapterItem.buttonUrl.isNullOrEmpty()) {
                binding.root.setOnClickListener(null)
                // Setting an Android click listener also makes the view clickable, so clearing the
                // listener alone would leave a root that an earlier bind had made clickable still
                // reacting to taps.
                binding.root.isClickable = false
                binding.actionButton.setOnClickListener(null)
            } else {
                val onClickListener = View.OnClickListener { view -> onItemClick(listener, adapterItem, view) }
                // itemView is binding.root, so the card and its action button share one listener
                // and both report the same item.
                itemView.setOnClickListener(onClickListener)
                binding.actionButton.setOnClickListener(onClickListener)
            }
        }

        private fun onItemClick(listener: NewsClickListener<NewsOrDeal>?, adapterItem: NewsOrDeal, view: View?) {
            listener?.onItemClicked(adapterItem)
        }

        // Returns null when startTimestamp is zero or negative, which leaves the date text empty.
        // Today, yesterday and tomorrow are checked in that order, and each shows a fixed resource
        // string. Any other day uses news_date_format_default as a DateFormat pattern applied to
        // the timestamp.
        private fun dateLabel(context: Context, deal: NewsOrDeal): CharSequence? = if (deal.startTimestamp > 0) {
            val ts = deal.startTimestamp
            val dateUtils = DateUtils
            val (dateRes, useRelative) = when {
                dateUtils.isToday(ts) -> Pair(R.string.news_date_format_today, true)
                dateUtils.isYesterday(ts) -> Pair(R.string.news_date_format_yesterday, true)
                dateUtils.isTomorrow(ts) -> Pair(R.string.news_date_format_tomorrow, true)
                else -> Pair(R.string.news_date_format_default, false)
            }
            if (useRelative) {
                context.getString(dateRes)
            } else {
                DateFormat.format(context.getString(dateRes), ts)
            }
        } else null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val binding = AdapterNewsOrDealBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.bind(items[position], mListener)
    }

    /**
     * Copies the given list into items and redraws every row. The argument must not be null,
     * because the !! operator throws before notifyDataSetChanged is reached.
     */
    fun setItems(items: List<NewsOrDeal>?) {
        this.items.clear()
        this.items.addAll(items!!)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
