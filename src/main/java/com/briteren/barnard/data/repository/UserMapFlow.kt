/*
 * Presents an untyped flow as a flow of User? by casting each element while it is collected.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserMapFlow(
    private val flow: Flow<Any?>
): Flow<User?> {
    override suspend fun collect(collector: FlowCollector<User?>) {
        // A cast failure is thrown from inside this collect call.
        flow.collect(MapToUserCollector(collector))
    }
}
