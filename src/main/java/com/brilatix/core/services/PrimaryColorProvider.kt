/*
 * Supplies the primary color as a color int through a read-only property.
 */
package com.brilatix.core.services

interface PrimaryColorProvider {
    val primaryColor: Int
}
