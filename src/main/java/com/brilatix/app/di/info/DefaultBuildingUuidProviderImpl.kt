/*
 * Exposes the default building's uuid as a Single, turning a null uuid into an empty string.
 */
package com.brilatix.app.di.info

import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.services.BuildingsPublicRepository
import io.reactivex.Single
import javax.inject.Inject

class DefaultBuildingUuidProviderImpl @Inject constructor(
    private val buildingsPublicRepository: BuildingsPublicRepository
) : DefaultBuildingUuidProvider {
    /**
     * Each read builds a new Single from the repository call, and nothing is cached.
     */
    override val getDefaultBuildingUuid: Single<String>
        get() = buildingsPublicRepository.getDefaultBuilding().map { it.uuid.orEmpty() }
}
