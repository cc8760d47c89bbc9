/*
 * Declares no methods, so it serves only as a type to bind.
 */
package com.brilatix.services

interface AuthRepository
