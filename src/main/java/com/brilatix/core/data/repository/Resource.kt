package com.brilatix.core.data.repository

import io.reactivex.Observable
import io.reactivex.Single

data class Resource<out T>(val status: Status, val data: T? = null, val message: String? = null) {

    companion object {
        fun <T> loading(): Resource<T> = Resource(Status.LOADING)
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data)
        fun <T> error(message: String?): Resource<T> = Resource(Status.ERROR, message = message)
    }
}

/**
 * LOADING, then exactly one SUCCESS with the data or ERROR with the message, then completion.
 */
fun <T : Any> Single<T>.toResource(): Observable<Resource<T>> =
    map { Resource.success(it) }
        .onErrorReturn { Resource.error(it.message) }
        .toObservable()
        .startWith(Resource.loading<T>())
