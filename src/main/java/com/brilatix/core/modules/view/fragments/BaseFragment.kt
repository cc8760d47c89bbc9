/*
 * Fragment base that ties a presenter to its view across the lifecycle. Dependencies are injected
 * in onAttach and the layout is inflated from layoutId. In onViewCreated the view is bound, fonts
 * and colors are applied, and then the presenter is notified. onDestroyView unbinds the presenter
 * before the views go away.
 */
package com.brilatix.core.modules.view.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brilatix.R
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.AppboyListener
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.ForceDarklyListener
import com.brilatix.core.services.PendoListener
import com.brilatix.core.services.PrimaryColorProvider
import com.brilatix.core.utils.extensions.setVisible
import javax.inject.Inject

abstract class BaseFragment<P : BasePresenter, V : BaseView> : Fragment() {

    abstract val layoutId: Int

    /**
     * The object handed to presenter.bindView, read once each time the view is created.
     */
    abstract val viewForBind: V

    abstract fun injectDependencies()

    @Inject lateinit var presenter: P
    @Inject lateinit var darklyListener: ForceDarklyListener
    @Inject lateinit var appboyListener: AppboyListener
    @Inject lateinit var pendoListener: PendoListener
    @Inject lateinit var primaryColorProvider: PrimaryColorProvider
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var fontsProvider: FontsProvider
    @Inject lateinit var colorsProvider: ColorsProvider

    /**
     * Read through the provider on each access, not stored.
     */
    val primaryColor: Int
        get() = primaryColorProvider.primaryColor

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach and before onCreateView, so all fields are set before the
        // lifecycle methods below read them.
        injectDependencies()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes first so the presenter's first view calls reach a view. Fonts and colors
        // are applied next, so subclasses style their views before the presenter starts.
        presenter.bindView(viewForBind)
        applyFonts()
        applyColors()
        presenter.onViewCreated()
    }

    override fun onDestroyView() {
        // Unbinding before super drops the presenter's view reference while the views still exist.
        // Answers that arrive later find no view.
        presenter.unbindView()
        super.onDestroyView()
    }

    open fun applyFonts() {}

    open fun applyColors() {}

    fun showActivityProgress(show: Boolean) {
        // Does nothing when the fragment has no activity or the activity has no activity_progress
        // view.
        activity?.findViewById<View>(R.id.activity_progress)?.setVisible(show)
    }
}
