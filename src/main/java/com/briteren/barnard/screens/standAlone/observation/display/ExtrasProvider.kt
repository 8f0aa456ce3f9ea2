/*
 * Supplies CreationExtras for building view models, and works them out again on every call rather
 * than keeping the first result.
 */
package com.briteren.barnard.screens.standAlone.observation.display

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the given extras, else the owner's default extras, else empty extras
class ExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,
                     private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> CreationExtras{
    /**
     * The lazy owner is read only when no producer is given, and an owner without a default
     * factory yields Empty.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
    (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?:
    CreationExtras.Empty
}
