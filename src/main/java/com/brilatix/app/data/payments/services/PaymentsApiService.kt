/*
 * Retrofit endpoints for payment cards; tokenizeCard puts the card id in the path and the gateway
 * id in the query, so ids 12 and 3 give POST api/payments/cards/12/tokenize?gateway_id=3.
 */
package com.brilatix.app.data.payments.services

import com.brilatix.app.data.payments.entities.TokenizeCard
import com.brilatix.entities.payment.PaymentCardEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentsApiService {

    @GET("api/payments/cards")
    fun getPaymentCards(): Single<List<PaymentCardEntity>>

    @POST("api/payments/cards/{cardId}/tokenize")
    fun tokenizeCard(@Path("cardId") cardId: Long, @Query("gateway_id") gatewayId: Long): Single<TokenizeCard>
}
