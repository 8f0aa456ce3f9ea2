/*
 * Supplies CreationExtras for view model creation: a caller-given producer wins, otherwise the
 * owner's default extras, otherwise CreationExtras.Empty.
 */
package com.briteren.barnard.ui.instrument

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : kotlin.Function0<CreationExtras> {
    /**
     * The owner lazy is read only when no extras producer was given.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerLazy.value
        .let { owner -> owner as? HasDefaultViewModelProviderFactory }
        ?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
