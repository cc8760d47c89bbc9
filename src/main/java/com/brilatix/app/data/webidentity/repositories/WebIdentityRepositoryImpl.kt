/*
 * Sends web identity init data for an app UUID and returns the raw reply as a string, off the main
 * thread.
 */
package com.brilatix.app.data.webidentity.repositories

import com.brilatix.app.data.webidentity.services.WebIdentityApiService
import com.brilatix.entities.webidentity.InitDataResponseEntity
import com.brilatix.services.WebIdentityRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class WebIdentityRepositoryImpl @Inject constructor(
    private val webIdentityApiService: WebIdentityApiService
) : WebIdentityRepository {

    /**
     * string() reads the whole body into memory, blocking, and closes it; since it comes before
     * observeOn, it runs on the io thread.
     */
    override fun initWebIdentity(appUuid: String, initData: InitDataResponseEntity): Single<String> =
        webIdentityApiService.init(appUuid, initData).map { it.string() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
