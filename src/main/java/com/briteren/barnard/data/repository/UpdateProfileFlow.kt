/*
 * Runs the repository's profile update inside a cold flow, so nothing happens until the flow is
 * collected.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.model.User
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun updateProfileFlow(avatarFile: File?, repository: UserRepository, userName: String?, firstName: String?, lastName: String?, interests: List<Int>?): Flow<User> {
    return flow {
        catchCommonExceptions {
            // this@flow hands over the flow's own collector, so the repository call emits into it
            // directly.
            repository.updateProfileAndEmit(avatarFile, this@flow, userName, firstName, lastName, interests)
        }
    }
}
