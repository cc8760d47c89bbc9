/*
 * Base class for signup screens that receive their layout and title key through the constructor.
 * The title key is the only localization key requested, and its text fills R.id.screen_title.
 */
package com.brilatix.modules.signup.base

import android.widget.TextView
import com.brilatix.R
import com.brilatix.app.App
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment

// A screen whose layout holds one R.id.screen_title, filled with the localized string named titleKey.
abstract class TitledFragment<P : BasePresenter, V : BaseView>(
    override val layoutId: Int,
    private val titleKey: String
) : BaseFragment<P, V>(), BaseView {

    /**
     * Casts the application to App, so this works only while an activity is attached.
     */
    protected val appComponent get() = (requireActivity().application as App).appComponent

    @Suppress("UNCHECKED_CAST")
    override val viewForBind: V get() = this as V

    override fun getLocalizationKeys() = listOf(titleKey)

    override fun setLocalization(texts: Map<String, String>) {
        // Nothing happens if the view is gone or has no title id. A missing key sets the title
        // text to null.
        view?.findViewById<TextView>(R.id.screen_title)?.text = texts[titleKey]
    }
}
