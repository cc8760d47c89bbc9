/*
 * Implements VerifyRepository with no members of its own, injectable without arguments.
 */
package com.brilatix.app.data.verify.repositories

import com.brilatix.services.VerifyRepository
import javax.inject.Inject

class VerifyRepositoryImpl @Inject constructor() : VerifyRepository
