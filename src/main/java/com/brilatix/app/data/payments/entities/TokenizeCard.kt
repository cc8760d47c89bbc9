/*
 * Tokenize reply shape: a data object holding the card token.
 */
package com.brilatix.app.data.payments.entities

data class TokenizeCard(val data: TokenizeCardData)

data class TokenizeCardData(val token: String)
