/*
 * Turns a configuration response into a base URL change. The body is JSON whose field under the
 * fixed key is itself a JSON-encoded string, and the apiDomain found inside that string is applied
 * through the repository.
 */
package com.brilatix.app.data.whitelabelbaseurl.repositories

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import org.json.JSONObject

internal class LoadBaseUrlFunction(
        private val repository: WhitelabelBaseUrlRepositoryImpl,
) : Function<ResponseBody, CompletableSource> {

    override fun apply(it: ResponseBody): CompletableSource {
        return try {
            val json = JSONObject(it.string())
            val slug = json.getString("L1620DIVCO")
            val slugJson = JSONObject(slug)

            Completable.fromAction(repository.ApplyBaseUrlAction(slugJson.getString("apiDomain")))
        } catch (exception: Exception) {
            Completable.fromAction(repository.ClearBaseUrlAction())
        }
    }
}
