/*
 * Supplies a Typeface for body text through a read-only property.
 */
package com.brilatix.core.services

import android.graphics.Typeface

interface FontsProvider {
    val bodyFont: Typeface
}
