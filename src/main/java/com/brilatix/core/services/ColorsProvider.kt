/*
 * Supplies the default text color as a color int through a read-only property.
 */
package com.brilatix.core.services

interface ColorsProvider {
    val defaultTextColor: Int
}
