/*
 * Lists search results as merchant rows followed by one footer row that is always last, even with
 * no results. Depending on loading and hasMoreResults, the footer shows a progress bar, a
 * load-more button or a no-more-results note. The caller drives it through setLoading,
 * setHasMoreResults, addItems and replaceItems. Row taps and load-more taps go to the optional
 * listener.
 */
package app.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.merchant.model.Merchant
import app.search.AffiliateSearchListener
import com.guerdons.prinefen.R
import java.text.DecimalFormat

class AffiliateSearchAdapter(private val listener: AffiliateSearchListener?) : RecyclerView.Adapter<AffiliateSearchAdapter.AffiliateSearchViewHolder>() {
    private val items = ArrayList<Merchant>()
    private var hasMoreResults = true
    private var loading = false

    /**
     * Each holder looks up only the views of its own type and leaves the other fields null.
     * onBindViewHolder routes by type, so each holder touches only its own views.
     */
    inner class AffiliateSearchViewHolder(view: View, viewType: Int) : RecyclerView.ViewHolder(view) {
        private var nameView: TextView? = null
        private var addressView: TextView? = null
        private var distanceView: TextView? = null

        private var loadMoreProgress: ProgressBar? = null
        private var loadMoreButton: Button? = null
        private var noMoreResultsView: TextView? = null

        init {
            if (viewType == TYPE_CONTENT) {
                nameView = view.findViewById(R.id.affiliate_search_name_value)
                addressView = view.findViewById(R.id.affiliate_search_address_value)
                distanceView = view.findViewById(R.id.affiliate_search_distance_value)
                view.setOnClickListener {
                    if (listener != null) {
                        // bindingAdapterPosition is -1 while the row has no position, and the
                        // click is ignored then.
                        val position = this.bindingAdapterPosition
                        if (position >= 0) {
                            listener.onItemClick(items[position])
                        }
                    }
                }
            } else if (viewType == TYPE_FOOTER) {
                loadMoreProgress = view.findViewById(R.id.affiliate_search_progress)
                loadMoreButton = view.findViewById(R.id.affiliate_search_load_more_button)
                noMoreResultsView = view.findViewById(R.id.affiliate_search_no_more_results)
                loadMoreButton?.setOnClickListener { listener?.onLoadMoreClick() }
            }
        }

        fun bind(affiliate: Merchant) {
            nameView?.text = affiliate.getBrandText()
            addressView?.text = affiliate.getPostalCityLine()
            distanceView?.text = affiliate.getDistanceMeters().toString()
            val resources = itemView.context.resources

            // From 1000 up, the distance is shown in kilometres with at most one decimal: 1530
            // gives 1.53, formatted "1.5". From 0 to 999 it is shown as whole metres. A negative
            // value matches neither branch, and the lambda then returns Unit rather than null.
            // That skips the GONE fallback and leaves the raw text set above.
            affiliate.getDistanceValue()?.let { value ->
                if (value.toDouble().toInt() >= 1000) {
                    val distanceFormatter = DecimalFormat("###.#")
                    val distanceInKm = distanceFormatter.format(value.toDouble() / 1000f)
                    distanceView?.visibility = View.VISIBLE
                    distanceView?.text =  resources.getString(R.string.around_me_affiliate_distance_kilometers_format, distanceInKm)
                    return
                } else if (value.toDouble().toInt() >= 0){
                    val distanceFormatter = DecimalFormat("###")
                    val distanceInMeters = distanceFormatter.format(affiliate.getDistanceValue())
                    distanceView?.visibility = View.VISIBLE
                    distanceView?.text = resources.getString(R.string.around_me_affiliate_distance_meters_format, distanceInMeters)

                    return
                }
            } ?: run {
                distanceView?.visibility = View.GONE
            }
            return
        }

        fun updateFooterVisibility() {
            // While loading, these defaults stay in place, because the block below runs only when
            // loading is false.
            this.loadMoreButton!!.visibility = View.INVISIBLE
            this.noMoreResultsView!!.visibility = View.GONE

            this.loadMoreProgress!!.visibility = if (loading) View.VISIBLE else View.GONE

            if (!loading) {
                // INVISIBLE keeps the button's space in the layout, unlike GONE. With no items,
                // the button stays hidden even if more results exist.
                this.loadMoreButton!!.visibility = if (items.isEmpty() || !hasMoreResults) View.INVISIBLE else View.VISIBLE
                this.noMoreResultsView!!.visibility = if (!hasMoreResults) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onBindViewHolder(holder: AffiliateSearchViewHolder, position: Int) {
        if (this.getItemViewType(position) == TYPE_CONTENT) {
            holder.bind(items[position])
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            holder.updateFooterVisibility()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AffiliateSearchViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = when (viewType) {
            TYPE_CONTENT -> inflater.inflate(R.layout.adapter_affiliate_search_recycler_item, parent, false)
            // getItemViewType yields only these two types, so this adapter's own calls never reach
            // the null branch.
            TYPE_FOOTER -> inflater.inflate(R.layout.adapter_affiliate_search_recycler_footer, parent, false)
            else -> null
        }

        return AffiliateSearchViewHolder(view!!, viewType)
    }

    // One extra row for the load-more footer
    override fun getItemCount(): Int {
        return this.items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 merchants, positions 0 to 2 are content and 3 is the footer.
        return if (position == this.itemCount - 1) TYPE_FOOTER else TYPE_CONTENT
    }

    fun addItems(newItems: List<Merchant>?) {
        val currentCount = this.items.size
        if (newItems != null) {
            this.items.addAll(newItems)
            // New rows go in at the old footer position, which pushes the footer to the end.
            // setLoading then refreshes the footer at its new index, and null input still clears
            // loading.
            this.notifyItemRangeInserted(currentCount, newItems.size)
        }
        setLoading(false)
    }

    fun setHasMoreResults(hasMoreResults: Boolean) {
        // Only stores the flag; the footer reflects it the next time it is rebound, for example
        // through setLoading or addItems.
        this.hasMoreResults = hasMoreResults
    }

    fun replaceItems(newItems: List<Merchant>?) {
        this.items.clear()
        if (newItems != null) {
            this.items.addAll(newItems)
        }
        // No separate footer notification is needed, because notifyDataSetChanged rebinds every
        // row.
        this.loading = false
        this.notifyDataSetChanged()
    }

    fun setLoading(ison: Boolean) {
        this.loading = ison
        // itemCount - 1 is always the footer, so only that row is rebound.
        this.notifyItemChanged(this.itemCount - 1)
    }

    companion object {
        private const val TYPE_CONTENT = 0
        private const val TYPE_FOOTER = 1
        const val defaultCount = 8
    }
}
