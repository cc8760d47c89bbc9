/*
 * Marks a Resource as still loading, loaded with data, or failed with a message.
 */
package com.brilatix.core.data.repository

enum class Status { LOADING, SUCCESS, ERROR }
