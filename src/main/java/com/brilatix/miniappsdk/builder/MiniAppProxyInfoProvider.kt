/*
 * Callback-based source of proxy info, user values and building values, each delivered as a string
 * map.
 */
package com.brilatix.miniappsdk.builder

interface MiniAppProxyInfoProvider {

    fun getProxyInfo(proxyInfoCallback: (Map<String, String>) -> Unit)

    fun getUser(userCallback: (Map<String, String>) -> Unit)

    fun getBuilding(buildingCallback: (Map<String, String>) -> Unit)
}
