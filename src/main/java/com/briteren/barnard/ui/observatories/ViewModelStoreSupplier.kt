/*
 * Returns the view model store of the lazily resolved owner, forcing that Lazy on the first call.
 */
package com.briteren.barnard.ui.observatories

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreSupplier(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
