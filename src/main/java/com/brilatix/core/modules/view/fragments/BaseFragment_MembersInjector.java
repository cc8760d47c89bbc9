/*
 * Static setters, one per injected BaseFragment field, that a component calls to fill a fragment.
 * The class holds no state and cannot be instantiated.
 */
package com.brilatix.core.modules.view.fragments;

import android.content.SharedPreferences;

import com.brilatix.core.modules.presenter.BasePresenter;
import com.brilatix.core.modules.view.BaseView;
import com.brilatix.core.services.AppboyListener;
import com.brilatix.core.services.ColorsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.core.services.ForceDarklyListener;
import com.brilatix.core.services.PendoListener;
import com.brilatix.core.services.PrimaryColorProvider;

public final class BaseFragment_MembersInjector {
  /**
   * Private so the class is used only through its static methods.
   */
  private BaseFragment_MembersInjector() {
  }

  /**
   * Generic so the presenter must match the fragment's P. The other setters take BaseFragment<?,
   * ?> because their field types do not depend on P or V.
   */
  public static <P extends BasePresenter, V extends BaseView> void injectPresenter(
      BaseFragment<P, V> instance, P presenter) {
    // A Kotlin lateinit property exposes its backing field with the setter's visibility, so this
    // plain assignment sets it directly.
    instance.presenter = presenter;
  }

  /**
   * No null check happens here. Callers such as DaggerKastleCardComponent check each value before
   * passing it.
   */
  public static void injectDarklyListener(BaseFragment<?, ?> instance,
      ForceDarklyListener darklyListener) {
    instance.darklyListener = darklyListener;
  }

  public static void injectAppboyListener(BaseFragment<?, ?> instance,
      AppboyListener appboyListener) {
    instance.appboyListener = appboyListener;
  }

  public static void injectPendoListener(BaseFragment<?, ?> instance,
      PendoListener pendoListener) {
    instance.pendoListener = pendoListener;
  }

  public static void injectPrimaryColorProvider(BaseFragment<?, ?> instance,
      PrimaryColorProvider primaryColorProvider) {
    instance.primaryColorProvider = primaryColorProvider;
  }

  public static void injectSharedPreferences(BaseFragment<?, ?> instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectFontsProvider(BaseFragment<?, ?> instance,
      FontsProvider fontsProvider) {
    instance.fontsProvider = fontsProvider;
  }

  public static void injectColorsProvider(BaseFragment<?, ?> instance,
      ColorsProvider colorsProvider) {
    instance.colorsProvider = colorsProvider;
  }
}
