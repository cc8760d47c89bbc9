/*
 * Building data as RxJava streams: a single default building, and a list of buildings wrapped in
 * Resource states.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.entities.building.BuildingEntity
import io.reactivex.Observable
import io.reactivex.Single

interface BuildingsPublicRepository {
    fun getDefaultBuilding(): Single<BuildingEntity>
    fun loadBuildings(): Observable<Resource<List<BuildingEntity>>>
}
