/*
 * Payment cards arrive as a stream of Resource-wrapped lists; tokenizing one card for a gateway,
 * both keyed by numeric ids, gives a single result.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.payment.TokenizeCardEntity
import io.reactivex.Observable
import io.reactivex.Single

interface PaymentsRepository {
    fun getPaymentCards(): Observable<Resource<List<PaymentCardEntity>>>
    fun tokenizePaymentCard(cardId: Long, gatewayId: Long): Single<TokenizeCardEntity>
}
