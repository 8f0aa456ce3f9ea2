/*
 * Bridges a Kotlin function to Observer, passing every emitted value unchanged to that function.
 */
package com.briteren.barnard.screens.main

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function.
class AccueilObserverAdapter<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only objects that are both an Observer and a FunctionAdapter can match, so a plain
        // Observer never equals this adapter.
        return when {
            this === other -> true
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    /**
     * Consistent with equals, which also compares only the delegates.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
