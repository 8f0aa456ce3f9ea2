/*
 * Holds network connection state as LiveData, keeping the mutable holder private and exposing only
 * a read-only view.
 */
package com.briteren.loghandler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class NetworkNavigationBus {

    private val _networkConnection = MutableLiveData<Boolean>()
    val networkConnection: LiveData<Boolean>
        get() = _networkConnection
}
