/*
 * Lets a lifecycle owner collect a flow only while it is at least in a given state, by default
 * STARTED.
 */
package com.briteren.barnard.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

inline fun <reified T> Flow<T>.observe(
    owner: LifecycleOwner,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    crossinline block: suspend (value: T) -> Unit
) {
    // ignore call if Lifecycle is destroyed
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return

    owner.lifecycleScope.launch {
        // Collection is cancelled below that state and restarts with a fresh collect when the
        // state returns.
        owner.repeatOnLifecycle(lifecycleState) {
            collect { block(it) }
        }
    }
}
