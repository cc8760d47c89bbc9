/*
 * Payment card calls for the domain layer, each running on the io scheduler and delivering on the
 * main thread; the tokenize reply is converted into domain entities.
 */
package com.brilatix.app.data.payments.repositories

import com.brilatix.app.data.payments.services.PaymentsApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.toResource
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.payment.TokenizeCardDataEntity
import com.brilatix.entities.payment.TokenizeCardEntity
import com.brilatix.services.PaymentsRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PaymentsRepositoryImpl @Inject constructor(
    private val paymentsApiService: PaymentsApiService
) : PaymentsRepository {

    override fun getPaymentCards(): Observable<Resource<List<PaymentCardEntity>>> =
        paymentsApiService.getPaymentCards().toResource()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The map runs on the io thread, before observeOn, and copies only the token: a reply
     * {"data":{"token":"t1"}} becomes TokenizeCardEntity(TokenizeCardDataEntity("t1")).
     */
    override fun tokenizePaymentCard(cardId: Long, gatewayId: Long): Single<TokenizeCardEntity> =
        paymentsApiService.tokenizeCard(cardId, gatewayId)
            .map { TokenizeCardEntity(TokenizeCardDataEntity(it.data.token)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
