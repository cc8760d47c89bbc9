/*
 * Presenter lifecycle contract: bind a view, react once it is created, load localized texts for
 * keys, and unbind.
 */
package com.brilatix.core.modules.presenter;

import com.brilatix.core.modules.view.BaseView;

import java.util.List;

public interface BasePresenter {
  <ViewType extends BaseView> void bindView(ViewType view);

  void unbindView();

  void onViewCreated();

  void loadLocalization(List<String> keys);
}
