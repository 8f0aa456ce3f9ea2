/*
 * Publishes connectivity changes from callers to observers through one shared LiveData flag.
 */
package com.briteren.barnard.utils.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class NetworkNavigationBus @Inject constructor() {
    private val _networkConnection = MutableLiveData<Boolean>()
    val networkConnection: LiveData<Boolean> = _networkConnection

    fun changeNetworkState(state: Boolean) {
        Timber.i("Network connectivity : $state")
        // postValue accepts calls from any thread, and posts made before the main thread delivers
        // them collapse to the last one.
        _networkConnection.postValue(state)
    }
}
