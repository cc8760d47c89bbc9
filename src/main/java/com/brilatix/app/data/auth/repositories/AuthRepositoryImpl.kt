/*
 * Implements AuthRepository with no members of its own and an injectable no-argument constructor.
 */
package com.brilatix.app.data.auth.repositories

import com.brilatix.services.AuthRepository
import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor() : AuthRepository
