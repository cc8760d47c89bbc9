/*
 * Reads appearance and language settings from SharedPreferences. The primary theme color falls
 * back to a color resource. The language is decoded from JSON with Gson, falling back to the
 * stored system language.
 */
package com.brilatix.core.utils.extensions

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.brilatix.core.entities.localization.Language

/**
 * Only a stored string that is both non-null and non-empty goes to Color.parseColor. Null and
 * empty both resolve defaultRes through ContextCompat. A string parseColor cannot read makes it
 * throw instead of falling back.
 */
fun SharedPreferences.getPrimaryColor(context: Context, @ColorRes defaultRes: Int): Int {
    val primaryColorFromPreferences = getString("themePrimaryColor", null)

    return if (primaryColorFromPreferences != null) {
        if (!primaryColorFromPreferences.isEmpty()) {
            Color.parseColor(primaryColorFromPreferences)
        } else {
            ContextCompat.getColor(context, defaultRes)
        }
    } else {
        ContextCompat.getColor(context, defaultRes)
    }
}

fun SharedPreferences.getSelectedLanguage() : Language? {
    val languageInPreference = getString("selected_language", null)
    // Gson runs only when the key is present, so a missing key leaves the result null here.
    var selectedLanguage = languageInPreference?.let { Gson().fromJson(languageInPreference, Language::class.java) }

    // system_language is tried only when selected_language is missing or decodes to null. If
    // neither key is stored, the result is null.
    if (selectedLanguage == null) {
        selectedLanguage = getString("system_language", null)?.let { Gson().fromJson(it, Language::class.java) }
    }

    return selectedLanguage
}
