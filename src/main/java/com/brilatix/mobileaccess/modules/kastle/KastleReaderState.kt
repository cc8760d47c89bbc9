/*
 * Enumerates seven reader states, starting with NONE.
 */
package com.brilatix.mobileaccess.modules.kastle

enum class KastleReaderState { NONE, PRESENCE, ACTION, FAST_SCAN, SURE_SHOT, UNLOCKED, ORANGE }
