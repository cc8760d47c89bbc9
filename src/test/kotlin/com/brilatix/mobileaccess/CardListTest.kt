/*
 * Drives CardListAdapter the way a RecyclerView would, but without one: the tests create and bind
 * view holders by hand inside a Robolectric MainActivity, then read back the texts that each
 * AccessCardView child shows. Every adapter gets the app component's fonts and localized strings.
 * Its click callback appends "id/number" to the shared clicks list, so one assertion on that list
 * covers every tap made so far in a test method.
 */
package com.brilatix.mobileaccess

import android.widget.FrameLayout
import android.widget.TextView
import com.brilatix.app.App
import com.brilatix.app.MainActivity
import com.brilatix.mobileaccess.entities.mobileaccess.CardEntity
import com.brilatix.mobileaccess.modules.card.CardState.*
import com.brilatix.mobileaccess.modules.card.adapter.CardListAdapter
import com.brilatix.mobileaccess.views.AccessCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardListTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val component = (activity.application as App).appComponent
    /**
     * This list grows across one test method; JUnit makes a new test instance per method, so it
     * starts empty in each.
     */
    private val clicks = mutableListOf<String>()

    private fun adapter(provider: String, vararg cards: CardEntity): CardListAdapter {
        var strings: Map<String, String> = emptyMap()
        // The adapter receives whatever map the callback has stored by the time construction runs;
        // if the callback has not answered yet, the empty map goes in.
        component.localizedStringsProvider().getValues(listOf("mobile_access_screen_building_access", "mobile_access_screen_powered_by")) { strings = it }
        return CardListAdapter(provider, component.fontsProvider(), strings) { id, number -> clicks += "$id/$number" }
            .apply { submitList(cards.toList()) }
    }

    // What the first card shows, after a tap if asked
    private fun CardListAdapter.shown(tap: Boolean = false): List<String> {
        val holder = onCreateViewHolder(FrameLayout(activity), 0)
        onBindViewHolder(holder, 0)
        // Rebinding after the click makes the card redraw any state the click changed, for example
        // READY becoming ACTIVE.
        if (tap) holder.itemView.performClick().also { onBindViewHolder(holder, 0) }
        val card = holder.itemView as AccessCardView
        // Every child of the card must be a TextView; the list keeps child order, so index 2 holds
        // the provider line and index 3 the state.
        return (0 until card.childCount).map { (card.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun cardsShowTheirProviderAndFollowTaps() {
        val openpath = adapter("openpath-access", CardEntity("op-1", "0042", READY))
        assertEquals(listOf("Building access", "0042", "Powered by Openpath", "READY"), openpath.shown())
        assertEquals("ACTIVE", openpath.shown(tap = true)[3])
        assertEquals(listOf("op-1/0042"), clicks)

        // A DONE card leaves its number blank, and tapping it adds nothing to clicks.
        assertEquals(listOf("Building access", "", "Powered by STid 77", "READY"), adapter("stid", CardEntity("st-7", "77", DONE)).shown(tap = true))
        assertEquals(listOf("op-1/0042"), clicks)

        val gecina = adapter("hid", CardEntity("g-3", "90", GECINA))
        // In the GECINA state the texts come in French and in a different order, and the tap is
        // still recorded with the card's id and number.
        assertEquals(listOf("Opéré par STid", "", "Accès au bâtiment", "GECINA"), gecina.shown(tap = true))
        assertEquals(listOf("op-1/0042", "g-3/90"), clicks)
        assertEquals("Powered by HID Origo x-1", adapter("hid", CardEntity("x-1", "5", READY)).shown()[2])
        // With no localized strings at all, the provider line falls back to the bare provider
        // name.
        val noTexts = CardListAdapter("openpath-access", component.fontsProvider(), null) { _, _ -> }
        assertEquals("Openpath", noTexts.apply { submitList(listOf(CardEntity("n", "1", READY))) }.shown()[2])
    }

    @Test
    fun updateCardStateSparesGecinaAndUnknownIdsAndEnablesAReadyCard() {
        val cards = arrayOf(CardEntity("a", "1", GENERATING), CardEntity("g", "2", GECINA))
        val adapter = adapter("stid", *cards)
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        assertFalse(holder.itemView.isEnabled)
        // updateCardState changes the entity objects in place, which is why the original array
        // sees READY; the GECINA card and the unknown id are left as they were.
        adapter.updateCardState("a", READY)
        adapter.updateCardState("g", DONE)
        adapter.updateCardState("missing", DONE)
        assertEquals(listOf(READY, GECINA), cards.map(CardEntity::state))
        // A GENERATING card binds disabled; after it becomes READY, the next bind enables it.
        adapter.onBindViewHolder(holder, 0)
        assertTrue(holder.itemView.isEnabled)
    }
}
