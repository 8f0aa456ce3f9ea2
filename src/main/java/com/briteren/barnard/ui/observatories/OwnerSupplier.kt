/*
 * Returns whatever ownerProducer gives at the moment of each call, without caching it.
 */
package com.briteren.barnard.ui.observatories

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
