/*
 * Renders access cards through the real app graph under Robolectric and prints them as text. run
 * takes fonts and localized strings from App's component and builds one CardListAdapter per
 * provider key, each holding a single card. It joins the adapters with ConcatAdapter in a
 * RecyclerView and prints the rows, then clicks every row and prints again; the adapters' click
 * callback prints the card id and number.
 */
package com.brilatix.mobileaccess

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.app.App
import com.brilatix.mobileaccess.entities.mobileaccess.CardEntity
import com.brilatix.mobileaccess.modules.card.CardState
import com.brilatix.mobileaccess.modules.card.adapter.CardListAdapter
import com.brilatix.mobileaccess.views.AccessCardView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.system.exitProcess

/**
 * Shows three access cards, one per provider, in a RecyclerView through CardListAdapter, prints what
 * each card shows, taps them and prints them again.
 */
@RunWith(RobolectricTestRunner::class)
class CardListExample {

    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The cast holds only while the Robolectric application is App; otherwise it throws
        // ClassCastException.
        val appComponent = (activity.application as App).appComponent
        var strings: Map<String, String> = emptyMap()
        // The adapters receive the map that strings holds when they are built, so this callback
        // has to have run by then for the two strings to reach the cards; otherwise they get the
        // empty map.
        appComponent.localizedStringsProvider()
            .getValues(listOf("mobile_access_screen_building_access", "mobile_access_screen_powered_by")) { strings = it }

        val cards = listOf(
            "openpath-access" to CardEntity("op-1", "0042-1187", CardState.READY),
            "stid" to CardEntity("st-7", "77-310", CardState.DONE),
            "hid-origo" to CardEntity("hid-3", "9001", CardState.READY)
        )
        val recycler = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // ConcatAdapter shows the adapters' items in list order, giving three rows, one per
            // provider key.
            adapter = ConcatAdapter(cards.map { (provider, card) ->
                CardListAdapter(provider, appComponent.fontsProvider(), strings) { id, number ->
                    println("  clicked card $id ($number)")
                }.apply { submitList(listOf(card)) }
            })
        }
        activity.setContentView(recycler)

        print(recycler, "Cards as shown:")
        (0 until recycler.childCount).forEach { recycler.getChildAt(it).performClick() }
        print(recycler, "After a tap on each card:")
    }

    /**
     * Each row must be an AccessCardView whose direct children are all TextViews, or the casts
     * throw; empty texts are dropped, so a row showing "A", "" and "B" prints as "  A | B".
     */
    private fun print(recycler: RecyclerView, title: String) {
        // RecyclerView creates its child views only during layout, so a fixed 1080 by 1920 pixel
        // pass comes before childCount is read; the second print repeats it so any change the
        // clicks made is laid out.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        println(title)
        (0 until recycler.childCount).map { recycler.getChildAt(it) as AccessCardView }.forEach { card ->
            println("  " + (0 until card.childCount).map { (card.getChildAt(it) as TextView).text }.filter { it.isNotEmpty() }.joinToString(" | "))
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Set before JUnitCore starts Robolectric, which reads this property when it sets up
            // its runtime.
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            exitProcess(if (JUnitCore.runClasses(CardListExample::class.java).wasSuccessful()) 0 else 1)
        }
    }
}
