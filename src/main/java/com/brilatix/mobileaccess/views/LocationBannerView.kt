/*
 * A colored banner that inflates a title and subtitle into itself. setup sets its background and
 * click action, and setFont sets the typeface of both texts.
 */
package com.brilatix.mobileaccess.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.mobileaccess.R
import kotlinx.android.synthetic.main.view_location_banner.view.*

class LocationBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.view_location_banner, this)
        orientation = VERTICAL
    }

    fun setup(color: Int, onClick: () -> Unit) {
        setBackgroundColor(color)
        // Each call replaces the earlier listener, so only the most recent onClick runs.
        setOnClickListener { onClick() }
    }

    fun setFont(typeface: Typeface) {
        typeface.applyToViews(banner_title, banner_subtitle)
    }
}
