/*
 * Checks the sign-up and view-all screens at three levels: fragments opened in MainActivity, the
 * generated Dagger presenter factories, and the generated components. Each fragment must come up
 * with all its injected fields set and its localized title shown. The factories are fed Providers
 * built here: null-answering proxies, the app context, and a fake LocalizedStringsProvider. Each
 * factory must return a new presenter per get, and that presenter must localize its bound view.
 * Each component must return a new presenter per inject, keep one router except for view-all, and
 * reject null inputs with NullPointerException.
 */
package com.brilatix.modules.signup

import android.widget.TextView
import com.brilatix.R
import com.brilatix.app.App
import com.brilatix.app.MainActivity
import com.brilatix.app.di.AppComponent
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.signup.account.presenter.CreateAccountPresenter_Factory
import com.brilatix.modules.signup.building.di.DaggerSelectBuildingComponent
import com.brilatix.modules.signup.building.presenter.SelectBuildingPresenter_Factory
import com.brilatix.modules.signup.building.view.SelectBuildingFragment
import com.brilatix.modules.signup.congrats.di.DaggerCongratsComponent
import com.brilatix.modules.signup.congrats.presenter.CongratsPresenter_Factory
import com.brilatix.modules.signup.congrats.view.CongratsFragment
import com.brilatix.modules.signup.entercode.di.DaggerEnterCodeComponent
import com.brilatix.modules.signup.entercode.presenter.EnterCodePresenter_Factory
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment
import com.brilatix.modules.signup.policies.di.DaggerPoliciesComponent
import com.brilatix.modules.signup.policies.presenter.PoliciesPresenter_Factory
import com.brilatix.modules.signup.policies.view.PoliciesFragment
import com.brilatix.modules.signup.verify.di.DaggerVerifyAccountComponent
import com.brilatix.modules.signup.verify.presenter.VerifyAccountPresenter_Factory
import com.brilatix.modules.signup.verify.view.VerifyAccountFragment
import com.brilatix.modules.viewall.di.DaggerViewAllModuleComponent
import com.brilatix.modules.viewall.presenter.ViewAllModulesPresenter_Factory
import com.brilatix.modules.viewall.router.ViewAllModulesRouter
import com.brilatix.modules.viewall.view.ViewAllModuleFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class SignUpScreensTest {
    private val app = (RuntimeEnvironment.getApplication() as App).appComponent

    @Test
    fun `each screen opens injected and shows its localized title`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity opens with the select-building screen already in the container, so that
        // fragment is found there rather than swapped in.
        val first = activity.supportFragmentManager.findFragmentById(R.id.container) as SelectBuildingFragment
        val viewAll = ViewAllModuleFragment()
        listOf(
            first to R.string.signup_select_building_title, CongratsFragment() to R.string.signup_congrats_title,
            EnterCodeFragment() to R.string.signup_enter_code_title, PoliciesFragment() to R.string.signup_policies_title,
            VerifyAccountFragment() to R.string.signup_verify_account_title, viewAll to R.string.view_all_modules_title
        ).forEach { (f, title) ->
            if (f !== first) activity.supportFragmentManager.beginTransaction().replace(R.id.container, f).commitNow()
            // All of these injected members must be non-null once the fragment is attached.
            with(f) { listOf(presenter, darklyListener, appboyListener, pendoListener, primaryColorProvider, sharedPreferences, fontsProvider, colorsProvider) }
                .forEach(::assertNotNull)
            // A missing screen_title view becomes the text "null" through toString, so the
            // comparison fails rather than throwing.
            assertEquals(activity.getString(title), f.requireView().findViewById<TextView>(R.id.screen_title)?.text.toString())
        }
        assertNotNull(viewAll.gecinaIconsProvider)
    }

    @Test
    fun `each factory builds a new presenter that localizes through the given provider`() {
        // Answers synchronously with each key prefixed by t-, so the key title comes back as
        // t-title.
        val l = Provider<LocalizedStringsProvider> { object : LocalizedStringsProvider {
            override fun getValues(keys: List<String>, callback: (Map<String, String>) -> Unit) = callback(keys.associateWith { "t-$it" })
        } }
        val c = Provider { app.context() }
        // The view-all factory takes a router Provider that builds a router around a new fragment
        // on each call.
        listOf(
            SelectBuildingPresenter_Factory.create(s(), c, s(), s(), l, s(), s()),
            CongratsPresenter_Factory.create(s(), l, s(), s()),
            EnterCodePresenter_Factory.create(s(), s(), l, s(), s()),
            PoliciesPresenter_Factory.create(c, s(), l, s(), s(), s()),
            VerifyAccountPresenter_Factory.create(s(), l, s(), s()),
            CreateAccountPresenter_Factory.create(s(), l, s(), s()),
            ViewAllModulesPresenter_Factory.create(c, { ViewAllModulesRouter(ViewAllModuleFragment()) }, s(), s(), s(), s(), s(), l, s())
        ).forEach { factory ->
            assertNotSame(factory.get(), factory.get())
            assertEquals(mapOf("title" to "t-title"), shownBy(factory.get()))
        }
    }

    /**
     * Binds a view that asks for one key, unbinds it and calls onViewCreated; nothing may reach
     * the view while it is unbound. Binding again and calling onViewCreated must deliver the
     * localized map, and that map is returned, for example title mapped to t-title.
     */
    private fun shownBy(presenter: BasePresenter): Map<String, String>? {
        var shown: Map<String, String>? = null
        val view = object : BaseView {
            override fun getLocalizationKeys() = listOf("title")
            override fun setLocalization(texts: Map<String, String>) { shown = texts }
        }
        presenter.bindView(view)
        presenter.unbindView()
        presenter.onViewCreated()
        assertNull(shown)
        presenter.bindView(view)
        presenter.onViewCreated()
        return shown
    }

    @Test
    fun `components keep one router, build a presenter per inject and refuse nulls`() {
        rules(SelectBuildingFragment()) { a, f -> DaggerSelectBuildingComponent.factory().create(a, f)::inject }
        rules(CongratsFragment()) { a, f -> DaggerCongratsComponent.factory().create(a, f)::inject }
        rules(EnterCodeFragment()) { a, f -> DaggerEnterCodeComponent.factory().create(a, f)::inject }
        rules(PoliciesFragment()) { a, f -> DaggerPoliciesComponent.factory().create(a, f)::inject }
        rules(VerifyAccountFragment()) { a, f -> DaggerVerifyAccountComponent.factory().create(a, f)::inject }
        // view-all caches nothing: each inject makes a new router too
        rules(ViewAllModuleFragment(), false) { a, f -> DaggerViewAllModuleComponent.factory().create(a, f)::inject }
    }

    private fun <F : BaseFragment<*, *>> rules(f: F, oneRouter: Boolean = true, create: (AppComponent, F) -> (F) -> Unit) {
        // Reads the presenter's router by reflection through its getRouter getter, evaluated anew
        // on each call, so it follows the presenter after inject replaces it.
        val router = { f.presenter.javaClass.getMethod("getRouter").invoke(f.presenter) }
        // The same component instance injects twice, so any scoping it applies shows up as a
        // shared router.
        val inject = create(app, f)
        inject(f)
        val (presenter, first) = f.presenter to router()
        inject(f)
        assertNotSame(presenter, f.presenter)
        // With oneRouter true, the second inject must leave the same router object in place; with
        // false, it must produce a different one.
        assertEquals(oneRouter, first === router())
        // Null is passed where Kotlin expects non-null values, and the component factory must
        // throw NullPointerException for either argument.
        assertThrows(NullPointerException::class.java) { create(nothing(), f) }
        assertThrows(NullPointerException::class.java) { create(app, nothing()) }
    }

    // provides an object of interface T answering every call with null (the presenters only hold these)
    private inline fun <reified T> s() = Provider { Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T }

    // null typed as non-null, to reach the components' own checks
    @Suppress("UNCHECKED_CAST")
    private fun <T> nothing(): T = null as T
}
