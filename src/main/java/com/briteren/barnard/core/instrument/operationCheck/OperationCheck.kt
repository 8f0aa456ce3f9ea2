/*
 * Base for checks that report their outcome through checkResult rather than returning it.
 */
package com.briteren.barnard.core.instrument.operationCheck

abstract class OperationCheck {

    abstract suspend fun check(checkResult: (OperationCheckResult) -> Unit)
}
