/*
 * A vertical card view that inflates its own layout into itself and exposes setters for the title,
 * number, footer line and state label. Each setter writes to one or two child TextViews.
 */
package com.brilatix.mobileaccess.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.modules.card.CardState
import kotlinx.android.synthetic.main.view_access_card.view.*

class AccessCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.view_access_card, this)
        // Set after inflation. It affects only how the inflated children are laid out.
        orientation = VERTICAL
    }

    fun setFont(typeface: Typeface) {
        typeface.applyToViews(access_card_title, access_card_number, access_card_powered_by, access_card_state)
    }

    fun setLocalisedTitle(title: String?) {
        access_card_title.text = title
    }

    fun updateTitle(title: String) {
        access_card_number.text = title
    }

    fun updatePoweredBy(poweredBy: String) {
        access_card_powered_by.text = poweredBy
    }

    fun setState(state: CardState) {
        // The label is the enum constant's name exactly as declared, with no localization.
        access_card_state.text = state.name
    }

    // Writes the same two views as setLocalisedTitle and updatePoweredBy, so whichever of these
    // runs last decides the text.
    fun setGecinaCardInfo(title: String, description: String) {
        access_card_title.text = title
        access_card_powered_by.text = description
    }
}
