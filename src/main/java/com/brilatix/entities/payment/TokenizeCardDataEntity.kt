/*
 * Serializable holder of a card token whose toDataEntity copies the token into the data-layer
 * TokenizeCardData.
 */
package com.brilatix.entities.payment

import com.brilatix.app.data.payments.entities.TokenizeCardData
import java.io.Serializable

data class TokenizeCardDataEntity(
    val token: String,
): Serializable {
    fun toDataEntity(): TokenizeCardData {
        return TokenizeCardData(token)
    }
}
