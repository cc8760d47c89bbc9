/*
 * Starts a web identity from an app UUID and init data, giving back one string.
 */
package com.brilatix.services

import com.brilatix.entities.webidentity.InitDataResponseEntity
import io.reactivex.Single

interface WebIdentityRepository {
    fun initWebIdentity(appUuid: String, initData: InitDataResponseEntity): Single<String>
}
