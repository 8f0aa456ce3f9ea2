/*
 * Declares the fields every operation model shares; being sealed, its implementations must sit in
 * this package and module.
 */
package com.briteren.instruments.sdk.models.status.operations

import com.briteren.instruments.sdk.models.status.StellinaError

sealed interface StellinaOperation {

    val id: String
    val type: StellinaOperationType
    val startTime: Long
    val stopped: Boolean
    val endTime: Long?
    val error: StellinaError?
}
