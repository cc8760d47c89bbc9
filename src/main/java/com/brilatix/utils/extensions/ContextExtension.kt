/*
 * Returns true only when the system gives a ConnectivityManager whose active network is connected;
 * any null along the way yields false.
 */
package com.brilatix.utils.extensions

import android.content.Context
import android.net.ConnectivityManager

@Suppress("DEPRECATION")
fun Context.hasConnection(): Boolean =
    getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
