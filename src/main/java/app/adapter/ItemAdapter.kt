package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.state.UiCard
import app.binding.CardDetailAddCardItemBinding
import app.binding.CardDetailCarouselItemBinding

/**
 * The card carousel: one cell per card, then one cell that adds a card.
 */
class ItemAdapter(
    val items: List<UiCard>,
    private val onAddCardClick: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One more than the cards, for the trailing add-card cell; with no cards only that cell shows.
     */
    override fun getItemCount(): Int = items.size + 1

    /**
     * The add-card cell is at position items.size, so items is never indexed there.
     */
    override fun getItemViewType(position: Int): Int = if (position < items.size) TYPE_CARD else TYPE_ADD_CARD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_CARD) {
            CardViewHolder(CardDetailCarouselItemBinding.inflate(inflater, parent, false))
        } else {
            AddCardViewHolder(CardDetailAddCardItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only card holders read items[position]. The add-card holder sets its click listener
        // again on each bind.
        when (holder) {
            is CardViewHolder -> holder.bind(items[position])
            is AddCardViewHolder -> holder.itemView.setOnClickListener { onAddCardClick() }
        }
    }

    class CardViewHolder(private val binding: CardDetailCarouselItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(card: UiCard) {
            binding.panText.text = card.obfuscatedShortPan
            binding.expirationText.text = card.expirationDate
        }
    }

    /**
     * The binding isn't kept: the cell has nothing to fill, only a click.
     */
    class AddCardViewHolder(binding: CardDetailAddCardItemBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val TYPE_CARD = 0
        const val TYPE_ADD_CARD = 1
    }
}
