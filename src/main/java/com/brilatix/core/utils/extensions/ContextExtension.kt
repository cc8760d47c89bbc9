/*
 * Reads a whole asset file as text and closes the stream. It returns null when opening or reading
 * throws IOException.
 */
package com.brilatix.core.utils.extensions

import android.content.Context
import java.io.IOException

fun Context.loadStringFromAssets(fileName: String): String? = try {
    assets.open(fileName).bufferedReader().use { it.readText() }
} catch (exception: IOException) {
    null
}
