/*
 * Loads a building's theme as an Observable of Resource, with the request on the io scheduler and
 * results on the main thread.
 */
package com.brilatix.app.data.theme.repositories

import com.brilatix.app.data.theme.services.ThemeApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.toResource
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.services.ThemeRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ThemeRepositoryImpl @Inject constructor(
    private val themeApiService: ThemeApiService
) : ThemeRepository {

    /**
     * The UUID goes unchanged into the request path, and each subscription sends a new request.
     */
    override fun loadTheme(buildingUuid: String): Observable<Resource<ThemeEntity>> =
        themeApiService.getTheme(buildingUuid).toResource()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
