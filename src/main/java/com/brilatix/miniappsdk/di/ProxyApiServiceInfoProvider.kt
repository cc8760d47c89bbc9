/*
 * Supplies the base url, debug flag, interceptors and Moshi adapters used to build the proxy
 * client.
 */
package com.brilatix.miniappsdk.di

import okhttp3.Interceptor

interface ProxyApiServiceInfoProvider {
    val baseUrl: String
    val isDebug: Boolean
    val interceptors: List<Interceptor>
    val moshiAdapters: List<Any>
}
