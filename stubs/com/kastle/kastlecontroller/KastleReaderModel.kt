// Stand-in for the Kastle mobile-access SDK's reader model (the real SDK drives BLE door readers).
package com.kastle.kastlecontroller

data class KastleReaderModel(val readerName: String?, val status: Int?, val doorLinterOpen: Boolean?)
