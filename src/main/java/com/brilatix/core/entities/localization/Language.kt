/*
 * Language entry whose only field is a nullable language code.
 */
package com.brilatix.core.entities.localization

data class Language(val languageCode: String?)
