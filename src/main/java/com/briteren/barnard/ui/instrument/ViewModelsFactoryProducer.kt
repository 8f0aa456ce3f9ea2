/*
 * Chooses the factory for creating view models: the owner's default factory when the owner
 * provides one, otherwise the fragment's own default factory.
 */
package com.briteren.barnard.ui.instrument

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsFactoryProducer(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : kotlin.Function0<ViewModelProvider.Factory> {
    /**
     * The owner is not resolved until invoke runs, so the choice waits for the first view model
     * request.
     */
    override fun invoke(): ViewModelProvider.Factory = ownerLazy.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
