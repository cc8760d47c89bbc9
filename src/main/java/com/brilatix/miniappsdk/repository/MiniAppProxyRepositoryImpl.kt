/*
 * Builds one Retrofit proxy service at construction from the info provider. Each performRequest
 * then posts a body on the io scheduler and calls back on the main thread.
 */
package com.brilatix.miniappsdk.repository

import com.brilatix.miniappsdk.data.api.entities.MiniAppRequestBody
import com.brilatix.miniappsdk.data.api.services.MiniAppProxyApiService
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

class MiniAppProxyRepositoryImpl @Inject constructor(
    infoProvider: ProxyApiServiceInfoProvider
) : MiniAppProxyRepository {

    /**
     * Built once, in the constructor. The info provider is read only here, so later changes to its
     * values are not seen.
     */
    private val apiService: MiniAppProxyApiService = run {
        // Provider adapters are added before KotlinJsonAdapterFactory. Moshi consults adapters in
        // the order they were added, so these win for the types they handle.
        val moshi = Moshi.Builder()
            .apply { infoProvider.moshiAdapters.forEach { add(it) } }
            .add(KotlinJsonAdapterFactory())
            .build()
        // OkHttp runs application interceptors in the order added. The provider's interceptors go
        // first, in list order, and the logger last, so the logger sees their changes.
        val client = OkHttpClient.Builder()
            .apply { infoProvider.interceptors.forEach { addInterceptor(it) } }
            .apply {
                if (infoProvider.isDebug) {
                    // BODY logs headers and bodies, and only when isDebug is set.
                    addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                }
            }
            .build()
        // Retrofit rejects a base url whose path does not end in a slash, which makes construction
        // throw.
        Retrofit.Builder()
            .baseUrl(infoProvider.baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(MiniAppProxyApiService::class.java)
    }

    override fun performRequest(body: MiniAppRequestBody, onComplete: (Any) -> Unit, onError: ((Throwable) -> Unit)?) {
        apiService.performRequest(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onComplete(it) }, { if (onError != null) onError(it) else Timber.e(it) })
    }
}
