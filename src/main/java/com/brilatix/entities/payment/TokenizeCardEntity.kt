/*
 * Serializable wrapper for a TokenizeCardDataEntity; toDataEntity converts the nested data first,
 * then wraps the result in TokenizeCard.
 */
package com.brilatix.entities.payment

import com.brilatix.app.data.payments.entities.TokenizeCard
import java.io.Serializable

data class TokenizeCardEntity(
    val data: TokenizeCardDataEntity,
): Serializable {
    fun toDataEntity(): TokenizeCard {
        return TokenizeCard(data.toDataEntity())
    }
}
