/*
 * Fetches the whitelabel configuration as a raw body and holds two Action classes that store or
 * clear an entry under selected_farm. Being inner, the actions write to this instance's
 * preferences.
 */
package com.brilatix.app.data.whitelabelbaseurl.repositories

import android.content.SharedPreferences
import com.brilatix.app.data.whitelabelbaseurl.services.WhitelabelApiService
import com.brilatix.entities.farm.FarmEntity
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.functions.Action
import javax.inject.Inject

class WhitelabelBaseUrlRepositoryImpl @Inject constructor(
    private val whitelabelApiService: WhitelabelApiService,
    private val sharedPreferences: SharedPreferences
) {

    /**
     * Finishes when the Completable from LoadBaseUrlFunction does; a failed request surfaces as
     * its error.
     */
    fun loadBaseUrl(): Completable =
        whitelabelApiService.getWhitelabelConfig().flatMapCompletable(LoadBaseUrlFunction(this))

    inner class ApplyBaseUrlAction(private val apiDomain: String) : Action {
        override fun run() {
            // Stores the domain as FarmEntity JSON; apply() updates memory at once and writes to
            // disk in the background.
            sharedPreferences.edit().putString(SELECTED_FARM, Gson().toJson(FarmEntity(url = apiDomain))).apply()
        }
    }

    inner class ClearBaseUrlAction : Action {
        override fun run() {
            sharedPreferences.edit().remove(SELECTED_FARM).apply()
        }
    }

    companion object {
        const val SELECTED_FARM = "selected_farm"
    }
}
