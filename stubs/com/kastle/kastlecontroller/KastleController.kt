// Stand-in for the Kastle mobile-access SDK controller: one simulated BLE door reader, answering with the SDK's response type strings.
package com.kastle.kastlecontroller

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACTIVITY_RECOGNITION
import android.Manifest.permission.READ_PHONE_STATE
import android.content.Context
import android.content.pm.PackageManager

fun interface KastleResponseListener {
    fun onResponse(type: String, readerModel: KastleReaderModel?, message: String?)
}

class KastleController(private val context: Context) {

    private var reader: KastleReaderModel? = null

    fun checkPermissions(listener: KastleResponseListener) {
        listener.onResponse(if (granted(READ_PHONE_STATE, ACTIVITY_RECOGNITION)) "permissionsGranted" else "permissionsDenied", null, null)
        listener.onResponse(if (granted(ACCESS_FINE_LOCATION)) "locationPermissionsGranted" else "locationPermissionsDenied", null, null)
    }

    // The simulated reader is found in presence range with its door closed.
    fun registerReader(listener: KastleResponseListener) {
        reader = KastleReaderModel(READER_NAME, PRESENCE, false)
        listener.onResponse("registerReaderModel", reader, null)
    }

    // Each scan finds the phone one range nearer, up to sure-shot; after an unlock the door has closed and it starts over.
    fun updateReader(listener: KastleResponseListener) {
        val current = reader ?: return listener.onResponse("registerReaderError", null, "No reader in range")
        reader = current.copy(status = if (current.status == UNLOCKED) PRESENCE else minOf((current.status ?: 0) + 1, SURE_SHOT), doorLinterOpen = false)
        listener.onResponse("readerUpdated", reader, null)
    }

    fun unlock(listener: KastleResponseListener) {
        val current = reader ?: return listener.onResponse("error", null, "No reader in range")
        reader = current.copy(status = UNLOCKED, doorLinterOpen = true)
        listener.onResponse("readerUnlocked", reader, null)
    }

    fun unregisterReader() {
        reader = null
    }

    private fun granted(vararg permissions: String) =
        permissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    companion object {
        const val READER_NAME = "Main entrance"
        const val PRESENCE = 1
        const val SURE_SHOT = 3
        const val UNLOCKED = 11
    }
}
