/*
 * A vertical card view for a door reader that inflates its own layout into itself. setInfo
 * controls both the reader name text and the card's own visibility. setState controls the state
 * label.
 */
package com.brilatix.mobileaccess.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.modules.kastle.KastleReaderState
import com.kastle.kastlecontroller.KastleReaderModel
import kotlinx.android.synthetic.main.view_kastle_card.view.*

class KastleCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.view_kastle_card, this)
        orientation = VERTICAL
    }

    fun setFont(typeface: Typeface) {
        typeface.applyToViews(kastle_card_reader, kastle_card_state)
    }

    // A reader model means a reader is in range: the card shows it; none hides the card.
    fun setInfo(kastleReaderModel: KastleReaderModel?) {
        // With null, the text is set to null before the card is hidden.
        kastle_card_reader.text = kastleReaderModel?.readerName
        setVisible(kastleReaderModel != null)
    }

    fun setState(state: KastleReaderState) {
        // Shows the enum constant's name as declared, not a localized string.
        kastle_card_state.text = state.name
    }
}
