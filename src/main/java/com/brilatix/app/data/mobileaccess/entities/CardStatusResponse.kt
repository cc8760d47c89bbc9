/*
 * Moshi shape of a card status reply; data and its state may be null.
 */
package com.brilatix.app.data.mobileaccess.entities

import com.squareup.moshi.Json

data class CardStatusResponse(@Json(name = "data") val dataEntity: CardStatusData?)

data class CardStatusData(val state: CardStatus?)
