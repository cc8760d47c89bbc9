/*
 * Holds a farm's server url. NetworkModule sends requests there when the url is set.
 */
package com.brilatix.entities.farm

data class FarmEntity(val url: String?)
