/*
 * Returns the lazily resolved owner's ViewModelStore; the first call initializes the lazy owner.
 */
package com.briteren.barnard.screens.standAlone.observation.display

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
