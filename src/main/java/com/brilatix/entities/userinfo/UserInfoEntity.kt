/*
 * Holds a user's uuid, names, email and company uuid, all nullable.
 */
package com.brilatix.entities.userinfo

data class UserInfoEntity(
    val uuid: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val companyUuid: String?,
)
