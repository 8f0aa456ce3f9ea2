/*
 * The outcomes a check can report: a pass, an error with title and message, or a lock warning.
 */
package com.briteren.barnard.core.instrument.operationCheck

sealed class OperationCheckResult {

    data object Ok : OperationCheckResult()

    data class MessageError(val title: String, val message: String) : OperationCheckResult()

    data class LockWarning(val str: String) : OperationCheckResult()
}
