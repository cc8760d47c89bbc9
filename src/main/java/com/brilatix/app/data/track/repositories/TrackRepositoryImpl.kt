/*
 * Implements TrackRepository with no members of its own, injectable without arguments.
 */
package com.brilatix.app.data.track.repositories

import com.brilatix.services.TrackRepository
import javax.inject.Inject

class TrackRepositoryImpl @Inject constructor() : TrackRepository
