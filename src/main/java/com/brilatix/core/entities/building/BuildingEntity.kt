/*
 * Data holder for a building. Every field is nullable and defaults to null, so a partial record
 * can be built.
 */
package com.brilatix.core.entities.building

data class BuildingEntity(
    val uuid: String? = null,
    val name: String? = null,
    val address1: String? = null,
    val city: String? = null,
    val administrativeArea1: String? = null,
    val countryCode: String? = null,
)
