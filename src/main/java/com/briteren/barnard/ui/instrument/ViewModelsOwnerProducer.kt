/*
 * Adapts a caller-supplied owner lambda to a Function0, calling it again on every invoke without
 * caching.
 */
package com.briteren.barnard.ui.instrument

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    kotlin.Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
