/*
 * Supplies a KastleCardComponent built for the given KastleCardFragment instance.
 */
package com.brilatix.mobileaccess.modules.kastle.card.di

import com.brilatix.mobileaccess.modules.kastle.card.view.KastleCardFragment

interface KastleCardComponentProvider {
    fun provideKastleCardComponent(fragment: KastleCardFragment): KastleCardComponent
}
