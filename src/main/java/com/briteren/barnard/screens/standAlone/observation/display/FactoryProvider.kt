/*
 * Chooses the ViewModelProvider.Factory for view models: the owner's default factory when the
 * owner offers one, otherwise the fragment's own.
 */
package com.briteren.barnard.screens.standAlone.observation.display

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryProvider(private val fragment: Fragment,
                      private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory{
    /**
     * The as? cast yields null for owners not implementing HasDefaultViewModelProviderFactory,
     * which selects the fragment's factory.
     */
    override fun invoke(): ViewModelProvider.Factory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory

}
