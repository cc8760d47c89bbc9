/*
 * Supplies the app's Moshi instance and a Retrofit client with one interceptor that re-targets
 * each outgoing request. The interceptor parses the stored farm from shared preferences with Gson,
 * picks its url or the default, and swaps only the scheme, host and port before sending the
 * request on.
 */
package com.brilatix.app.di

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.R
import com.brilatix.app.data.whitelabelbaseurl.repositories.WhitelabelBaseUrlRepositoryImpl.Companion.SELECTED_FARM
import com.brilatix.entities.farm.FarmEntity
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the app's Retrofit stack. Every request goes to the current server: the url of the
 * FarmEntity stored under "selected_farm", else default_server_base_url, read per request.
 */
object NetworkModule {

    @JvmStatic
    fun moshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @JvmStatic
    fun retrofit(context: Context, sharedPreferences: SharedPreferences): Retrofit {
        // Read once, when the client is built. It is both the fallback server and Retrofit's base
        // url, so endpoint paths resolve against it before the interceptor rewrites them.
        val defaultUrl = context.getString(R.string.default_server_base_url)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val farm = sharedPreferences.getString(SELECTED_FARM, null)?.let { Gson().fromJson(it, FarmEntity::class.java) }
            // A url that does not parse makes toHttpUrl throw inside the interceptor, which fails
            // that call.
            val server = (farm?.url ?: defaultUrl).toHttpUrl()
            // Path and query come from the request, so any path in the farm url is dropped.
            val url = chain.request().url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        return Retrofit.Builder()
            .baseUrl(defaultUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
