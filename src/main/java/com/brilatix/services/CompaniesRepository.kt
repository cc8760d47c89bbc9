/*
 * A type with no methods, usable only as an injection binding.
 */
package com.brilatix.services

interface CompaniesRepository
