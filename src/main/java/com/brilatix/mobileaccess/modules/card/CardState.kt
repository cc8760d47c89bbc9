/*
 * Lists the five states a card entity can hold.
 */
package com.brilatix.mobileaccess.modules.card

enum class CardState { GENERATING, READY, ACTIVE, DONE, GECINA }
