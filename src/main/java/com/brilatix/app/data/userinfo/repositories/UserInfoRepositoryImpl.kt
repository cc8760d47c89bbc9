/*
 * Loads user info from the API and reshapes it into the domain entity, with the request on io and
 * results on the main thread.
 */
package com.brilatix.app.data.userinfo.repositories

import com.brilatix.app.data.userinfo.services.UserInfoApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.toResource
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.services.UserInfoRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UserInfoRepositoryImpl @Inject constructor(
    private val userInfoApiService: UserInfoApiService
) : UserInfoRepository {

    /**
     * Only five fields are copied, so terms_accepted and profile_image are dropped here; the copy
     * runs on the io thread, before observeOn.
     */
    override fun loadUserInfo(): Observable<Resource<UserInfoEntity>> =
        userInfoApiService.getUserInfo()
            .map { UserInfoEntity(it.uuid, it.firstName, it.lastName, it.email, it.companyUuid) }
            .toResource()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
