/*
 * Implements TraitsRepository with no members of its own, injectable without arguments.
 */
package com.brilatix.app.data.traits.repositories

import com.brilatix.services.TraitsRepository
import javax.inject.Inject

class TraitsRepositoryImpl @Inject constructor() : TraitsRepository
