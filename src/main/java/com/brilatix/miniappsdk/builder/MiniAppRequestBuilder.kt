/*
 * Assembles a MiniAppRequestBody from a command, identities, versions and headers, taking the
 * package name from the context.
 */
package com.brilatix.miniappsdk.builder

import android.content.Context
import com.brilatix.miniappsdk.data.api.entities.MiniAppCommand
import com.brilatix.miniappsdk.data.api.entities.MiniAppRequestBody

object MiniAppRequestBuilder {

    fun buildRequestBody(
        command: MiniAppCommand,
        userUuid: String,
        buildingUuid: String,
        miniAppName: String,
        miniAppVersion: String,
        context: Context,
        sdkVersion: String,
        headers: Map<String, String>
    ): MiniAppRequestBody {
        // Arguments are passed positionally in MiniAppRequestBody's constructor order, so
        // reordering that class's parameters must be matched here.
        return MiniAppRequestBody(
            command, userUuid, buildingUuid, miniAppName, miniAppVersion, context.packageName, sdkVersion, headers
        )
    }
}
