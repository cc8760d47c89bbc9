/*
 * Nested response shape: a user with a company, and a building with a theme.
 */
package com.brilatix.entities.webidentity

/**
 * The user and building, like the nested company and theme, are non-null in Kotlin, while every
 * leaf string is nullable.
 */
data class InitDataResponseEntity(val user: InitDataResponseUserEntity, val building: InitDataResponseBuildingEntity)

data class InitDataResponseUserEntity(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val uuid: String?,
    val company: InitDataResponseCompanyEntity,
)

data class InitDataResponseCompanyEntity(val uuid: String?, val name: String?)

data class InitDataResponseBuildingEntity(
    val name: String?,
    val uuid: String?,
    val address1: String?,
    val city: String?,
    val administrativeArea1: String?,
    val countryCode: String?,
    val theme: InitDataResponseThemeEntity,
)

/**
 * Same two nullable color fields as ThemeEntity, nested inside the building here.
 */
data class InitDataResponseThemeEntity(val primaryColor: String?, val secondaryColor: String?)
