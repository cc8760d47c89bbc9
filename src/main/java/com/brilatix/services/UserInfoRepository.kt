/*
 * Streams the current user's info as Resource states, such as loading then success.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.userinfo.UserInfoEntity
import io.reactivex.Observable

interface UserInfoRepository {
    fun loadUserInfo(): Observable<Resource<UserInfoEntity>>
}
