/*
 * Retrofit endpoints for the building list and the default building; each subscription sends a new
 * request.
 */
package com.brilatix.app.data.buildings.services

import com.brilatix.core.entities.building.BuildingEntity
import io.reactivex.Single
import retrofit2.http.GET

interface BuildingsApiService {

    @GET("api/buildings")
    fun getBuildings(): Single<List<BuildingEntity>>

    @GET("api/buildings/default")
    fun getDefaultBuilding(): Single<BuildingEntity>
}
