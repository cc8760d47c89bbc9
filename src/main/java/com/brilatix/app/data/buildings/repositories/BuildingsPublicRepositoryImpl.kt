/*
 * Wraps the building endpoints so requests run on the io scheduler and results arrive on the
 * Android main thread.
 */
package com.brilatix.app.data.buildings.repositories

import com.brilatix.app.data.buildings.services.BuildingsApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.toResource
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.services.BuildingsPublicRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class BuildingsPublicRepositoryImpl @Inject constructor(
    private val buildingsApiService: BuildingsApiService
) : BuildingsPublicRepository {

    /**
     * A Single that emits the default building or the request's error; nothing is sent until it is
     * subscribed.
     */
    override fun getDefaultBuilding(): Single<BuildingEntity> =
        buildingsApiService.getDefaultBuilding()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * toResource turns the one-shot list request into an Observable of Resource; subscribeOn still
     * moves the request beneath it onto io.
     */
    override fun loadBuildings(): Observable<Resource<List<BuildingEntity>>> =
        buildingsApiService.getBuildings().toResource()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
