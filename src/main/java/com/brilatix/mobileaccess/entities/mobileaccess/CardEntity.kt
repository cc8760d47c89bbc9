/*
 * Card with a fixed id and number, and a state that can be changed in place.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import com.brilatix.mobileaccess.modules.card.CardState

class CardEntity(val id: String, val cardNumber: String, var state: CardState)
