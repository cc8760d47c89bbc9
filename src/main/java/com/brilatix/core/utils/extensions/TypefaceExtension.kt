/*
 * Applies this typeface to each given text view, skipping nulls.
 */
package com.brilatix.core.utils.extensions

import android.graphics.Typeface
import android.widget.TextView

fun Typeface.applyToViews(vararg views: TextView?) {
    views.forEach { it?.typeface = this }
}
