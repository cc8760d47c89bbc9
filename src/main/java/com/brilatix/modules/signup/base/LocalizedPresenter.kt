/*
 * A base presenter that keeps the bound view. When the view is created, it requests that view's
 * localization keys and returns the texts to the view.
 */
package com.brilatix.modules.signup.base

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider

abstract class LocalizedPresenter(private val localizationProvider: LocalizedStringsProvider) : BasePresenter {

    private var view: BaseView? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        // Does nothing if no view is bound yet.
        view?.let { loadLocalization(it.localizationKeys) }
    }

    override fun loadLocalization(keys: List<String>) {
        // The view is read when the callback fires, so results that arrive after unbindView are
        // dropped.
        localizationProvider.getValues(keys) { view?.setLocalization(it) }
    }
}
