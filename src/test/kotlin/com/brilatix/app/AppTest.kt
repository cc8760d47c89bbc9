/*
 * Robolectric tests that check the app's dependency graph end to end: the launch screen and its
 * injected fonts, module customizations under a changed default locale, the primary-color
 * fallback, language selection from preferences, and localized string lookup. Each test reaches
 * its services through app.appComponent.
 */
package com.brilatix.app

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.core.utils.extensions.getSelectedLanguage
import com.brilatix.modules.signup.building.view.SelectBuildingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * A getter rather than a stored value, so each access asks Robolectric for the current
     * application instead of holding one from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun startsOnTheFirstSignUpScreenWithItsDependencies() {
        // setup() takes the activity through create, start and resume, so its first fragment is
        // attached to the container before the lookup.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The cast throws ClassCastException if anything other than the building selection screen
        // sits in the container.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.container) as SelectBuildingFragment
        // Equality with the graph's provider shows the fragment received the fonts provider that
        // the app component hands out.
        assertEquals(app.appComponent.fontsProvider(), screen.fontsProvider)
        // requireView throws if the fragment has no view yet, so this also asserts the screen's
        // view was created.
        assertEquals("Select your building", screen.requireView().requireViewById<TextView>(R.id.screen_title).text)
    }

    @Test
    fun customizationsContainTheBrandIgnoringCaseButTheSplashNeedsAnExactUpperCaseMatchInAnyLocale() {
        // The flags below pin which customizations are on in this configuration: terms of service
        // off, the rest on.
        val customizations = app.appComponent.defaultModuleCustomizationsProvider()
        assertFalse(customizations.hasCustomToS)
        assertTrue(customizations.hasCustomSignup && customizations.hasCustomDataRequest &&
            customizations.hasCustomShowLiveSafeSecondary && customizations.hasCustomZendeskEmail)
        assertTrue(customizations.hasCustomSplash)
        assertEquals(app.getString(R.string.vornado_logo_url), customizations.getCustomSplashGifUrl)
        assertEquals(2800L, customizations.getSplashDelay)
        assertEquals("support@company.example", customizations.getSupportEmail)

        // Saved so the finally block restores the default locale even when an assertion fails,
        // leaving later tests unaffected.
        val locale = Locale.getDefault()
        try {
            // In Turkish "i" upper-cases to a dotted capital under the device locale.
            Locale.setDefault(Locale("tr"))
            // The same values must come back under the changed locale, proving both the
            // case-insensitive brand match and the exact upper-case splash match still hold.
            assertTrue(customizations.hasCustomSignup)
            assertTrue(customizations.hasCustomSplash)
            assertEquals(app.getString(R.string.vornado_logo_url), customizations.getCustomSplashGifUrl)
            assertEquals(2800L, customizations.getSplashDelay)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun primaryColorFallsBackWhenMissingOrEmpty() {
        val preferences = app.appComponent.sharedPreferences()
        val provider = app.appComponent.primaryColorProvider()
        // The color the provider must return whenever no usable theme color is stored.
        val default = ContextCompat.getColor(app, R.color.primary)
        assertEquals(default, provider.primaryColor)
        // commit() writes synchronously, so the provider sees the empty string on its next read,
        // and an empty value must also fall back.
        preferences.edit().putString("themePrimaryColor", "").commit()
        assertEquals(default, provider.primaryColor)
        // A valid hex string replaces the default: #FF0000 parses to Color.RED.
        preferences.edit().putString("themePrimaryColor", "#FF0000").commit()
        assertEquals(Color.RED, provider.primaryColor)
    }

    @Test
    fun selectedLanguageWinsOverTheSystemOneAndANullValueFallsThrough() {
        val preferences = app.appComponent.sharedPreferences()
        // With neither language key set, the lookup yields null.
        assertNull(preferences.getSelectedLanguage())
        // Values are stored as JSON; only the system language is set here, so it is what comes
        // back.
        preferences.edit().putString("system_language", "{\"languageCode\":\"fr\"}").commit()
        assertEquals("fr", preferences.getSelectedLanguage()?.languageCode)
        // The literal text null under the selected key must not hide the system language.
        preferences.edit().putString("selected_language", "null").commit()
        assertEquals("fr", preferences.getSelectedLanguage()?.languageCode)
        // Once the selected key holds a real language, it wins over the system one.
        preferences.edit().putString("selected_language", "{\"languageCode\":\"de\"}").commit()
        assertEquals("de", preferences.getSelectedLanguage()?.languageCode)
    }

    @Test
    fun localizedStringsLeaveOutKeysWithoutAResource() {
        // The assertion right after the call relies on the callback having set texts by then, so
        // it must run synchronously.
        var texts: Map<String, String>? = null
        // A key with no string resource is dropped from the map rather than mapped to an empty or
        // null value.
        app.appComponent.localizedStringsProvider().getValues(listOf("app_name", "no_such_key")) { texts = it }
        assertEquals(mapOf("app_name" to "Brilatix"), texts)
    }
}
