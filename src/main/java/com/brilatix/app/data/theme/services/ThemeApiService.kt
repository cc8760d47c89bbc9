/*
 * Retrofit endpoint returning the theme of the building named in the path.
 */
package com.brilatix.app.data.theme.services

import com.brilatix.entities.theme.ThemeEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ThemeApiService {

    @GET("api/buildings/{buildingUuid}/theme")
    fun getTheme(@Path("buildingUuid") buildingUuid: String): Single<ThemeEntity>
}
