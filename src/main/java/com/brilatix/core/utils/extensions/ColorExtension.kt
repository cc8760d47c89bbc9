/*
 * Sets this color int as the text color of each given view, skipping nulls.
 */
package com.brilatix.core.utils.extensions

import android.widget.TextView

fun Int.setColorToViews(vararg views: TextView?) {
    views.forEach { it?.setTextColor(this) }
}
