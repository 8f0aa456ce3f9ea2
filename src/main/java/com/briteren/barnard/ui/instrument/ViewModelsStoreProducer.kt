/*
 * Exposes the view model store of a lazily held owner, which is not touched until invoke runs.
 */
package com.briteren.barnard.ui.instrument

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsStoreProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    kotlin.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
