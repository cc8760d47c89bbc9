/*
 * Implements CompaniesRepository with no members of its own, injectable without arguments.
 */
package com.brilatix.app.data.companies.repositories

import com.brilatix.services.CompaniesRepository
import javax.inject.Inject

class CompaniesRepositoryImpl @Inject constructor() : CompaniesRepository
