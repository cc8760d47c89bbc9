/*
 * Declares no methods and serves only as an injectable type.
 */
package com.brilatix.services

interface TrackRepository
