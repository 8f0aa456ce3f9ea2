/*
 * Wraps a ViewModelStoreOwner producer and calls it again on each invocation without caching the
 * result.
 */
package com.briteren.barnard.screens.standAlone.observation.display

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
