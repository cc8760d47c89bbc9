/*
 * Shows the view's loading state on subscribe and hides it when the Completable completes, fails
 * or is disposed.
 */
package com.brilatix.core.utils.extensions

import com.brilatix.core.modules.view.BaseView
import io.reactivex.Completable

fun Completable.withDefaultProgressObserver(view: BaseView?): Completable =
    doOnSubscribe { view?.showLoading() }.doFinally { view?.hideLoading() }
