/*
 * Lets a collector of User? accept untyped values by casting each value before passing it on.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.model.User
import kotlinx.coroutines.flow.FlowCollector

class MapToUserCollector(
    private val collector: FlowCollector<User?>
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any non-null value that is not a User makes this cast throw.
        collector.emit(value as User?)
    }
}
