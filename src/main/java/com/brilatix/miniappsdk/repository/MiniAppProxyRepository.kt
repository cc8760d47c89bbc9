/*
 * Sends a request body and reports the result or the failure through callbacks. onError may be
 * null.
 */
package com.brilatix.miniappsdk.repository

import com.brilatix.miniappsdk.data.api.entities.MiniAppRequestBody

interface MiniAppProxyRepository {

    fun performRequest(body: MiniAppRequestBody, onComplete: (Any) -> Unit, onError: ((Throwable) -> Unit)?)
}
