/*
 * List adapter that draws each card as an `AccessCardView` through `CardViewHolder` and moves
 * cards between `CardState` values on tap or on `updateCardState`. States change by mutating the
 * `CardEntity` objects already in the list, so every change is followed by a full
 * `notifyDataSetChanged` redraw instead of a diffed update.
 */
package com.brilatix.mobileaccess.modules.card.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.mobileaccess.entities.mobileaccess.CardEntity
import com.brilatix.mobileaccess.modules.card.CardState
import com.brilatix.mobileaccess.views.AccessCardView

class CardListAdapter(
    private val macProvider: String,
    private val fontsProvider: FontsProvider,
    private val localizedStrings: Map<String, String>?,
    private val onCardClick: (cardId: String, cardNumber: String) -> Unit
) : BaseAdapter<CardEntity>(CARD_DIFF) {

    companion object {

        private val CARD_DIFF = object : DiffUtil.ItemCallback<CardEntity>() {

            override fun areItemsTheSame(oldItem: CardEntity, newItem: CardEntity): Boolean =
                oldItem.id == newItem.id

            // Contents are also compared by id only. A state change on the same object therefore
            // looks unchanged to the diff, and redraws come from the `notifyDataSetChanged` calls
            // below.
            override fun areContentsTheSame(oldItem: CardEntity, newItem: CardEntity): Boolean =
                oldItem.id == newItem.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = AccessCardView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return CardViewHolder(view, macProvider, fontsProvider, localizedStrings)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<CardEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)

        // A disabled item view does not perform clicks, so a card in `GENERATING` ignores taps.
        holder.itemView.isEnabled = item.state != CardState.GENERATING

        // The listener captures the item bound at this position. On tap, `READY` becomes `ACTIVE`
        // and reports the card, `DONE` returns to `READY` silently, and `GECINA` reports the card
        // without any state change.
        holder.itemView.setOnClickListener {
            when (item.state) {
                CardState.READY -> {
                    item.state = CardState.ACTIVE
                    onCardClick(item.id, item.cardNumber)
                }
                CardState.DONE -> {
                    item.state = CardState.READY
                }
                CardState.GECINA -> {
                    onCardClick(item.id, item.cardNumber)
                }
                else -> Unit
            }

            // This runs after every tap, even when the `else` branch changed nothing.
            notifyDataSetChanged()
        }
    }

    /**
     * The card is found by id in the current list. If no card matches, nothing changes, but the
     * list is still redrawn.
     */
    fun updateCardState(cardId: String, cardState: CardState) {
        val item = this.currentList.firstOrNull { it.id == cardId }
        // `GECINA` cards keep their state whatever `cardState` is passed.
        if (item != null && item.state != CardState.GECINA)
            item.state = cardState

        notifyDataSetChanged()
    }

}
