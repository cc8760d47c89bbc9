/*
 * Card request states; Moshi matches JSON values to these constant names.
 */
package com.brilatix.app.data.mobileaccess.entities

enum class CardStatus { NOT_REQUESTED, REQUESTED }
