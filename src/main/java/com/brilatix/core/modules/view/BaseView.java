/*
 * View contract for localization keys and the texts returned for them. The loading hooks do
 * nothing unless a view overrides them.
 */
package com.brilatix.core.modules.view;

import java.util.List;
import java.util.Map;

public interface BaseView {
  List<String> getLocalizationKeys();

  void setLocalization(Map<String, String> texts);

  default void showLoading() {
  }

  default void hideLoading() {
  }
}
