/*
 * Holds primary and secondary color values as nullable strings.
 */
package com.brilatix.entities.theme

data class ThemeEntity(val primaryColor: String?, val secondaryColor: String?)
