/*
 * Holds a card's payment token, brand and last four digits, each nullable.
 */
package com.brilatix.entities.payment

data class PaymentCardEntity(val paymentToken: String?, val cardBrand: String?, val cardLastFour: String?)
