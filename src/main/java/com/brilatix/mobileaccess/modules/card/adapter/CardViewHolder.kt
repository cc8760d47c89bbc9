/*
 * Fills an `AccessCardView` from a `CardEntity`, using the provider key to pick the "powered by"
 * text and the item state to pick the display.
 */
package com.brilatix.mobileaccess.modules.card.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.entities.mobileaccess.CardEntity
import com.brilatix.mobileaccess.modules.card.CardState
import com.brilatix.mobileaccess.views.AccessCardView

class CardViewHolder(
    itemView: AccessCardView,
    private val macProvider: String,
    private val fontsProvider: FontsProvider,
    private val localizedStrings: Map<String, String>?
) : BaseViewHolder<CardEntity>(itemView) {

    override fun bindView(item: CardEntity) {
        with(itemView as AccessCardView) {
            setFont(fontsProvider.bodyFont)
            setLocalisedTitle(localizedStrings?.get("mobile_access_screen_building_access"))
            // The localized prefix gains a trailing space, or is empty when absent. For example,
            // "Powered by" gives "Powered by Openpath", and a missing entry gives just "Openpath".
            val poweredBy = localizedStrings?.get("mobile_access_screen_powered_by")?.plus(" ").orEmpty()
            when (macProvider) {
                "openpath-access" -> {
                    // Only the `openpath-access` branch replaces the title with the card number.
                    // The other branches show the number or id in the "powered by" line instead.
                    updateTitle(item.cardNumber)
                    updatePoweredBy("${poweredBy}Openpath")
                }
                "stid" -> {
                    updatePoweredBy("${poweredBy}STid ${item.cardNumber}")
                }
                else -> {
                    updatePoweredBy("${poweredBy}HID Origo ${item.id}")
                }
            }

            setState(item.state)
            // For `GECINA`, the French resource strings are applied after `setState`, with " STid"
            // appended to the title.
            if (item.state == CardState.GECINA) {
                val title = itemView.context.getString(R.string.operated_by_fr) + " STid"
                val description = itemView.context.getString(R.string.building_access_fr)
                setGecinaCardInfo(title, description)
            }
        }
    }
}
