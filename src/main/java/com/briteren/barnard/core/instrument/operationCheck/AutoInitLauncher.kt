/*
 * Registers the checker's auto-init checks in the inherited check list and, on execute, starts the
 * instrument repository's auto-init using the current observatory's latitude, longitude, id and
 * name.
 */
package com.briteren.barnard.core.instrument.operationCheck

import com.briteren.barnard.core.base.BaseViewModel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull

class AutoInitLauncher(
    instrumentOperationChecker: InstrumentOperationChecker,
    viewModel: BaseViewModel,
    listener: InstrumentOperationChecker.CheckOperationListener
): OperationLauncher<BaseViewModel>(instrumentOperationChecker, viewModel, listener) {

    override fun initCheckOperations() {
        operationCheck.addAll(instrumentOperationChecker.getAutoInitCheck())
    }

    override suspend fun execute() {
        instrumentOperationChecker.observatoryRepositoryV2
            .getCurrentObservatory()
            .let {
                // Wrapping the single observatory in a one-element flow lets mapNotNull drop a
                // null result, so with no current observatory startAutoInit is never called.
                flowOf(it)
            }.mapNotNull {
                it
            }.collect {
                instrumentOperationChecker.instrumentRepository.startAutoInit(
                    it.latitude,
                    it.longitude,
                    it.id.toString(),
                    it.name
                )
            }
    }
}
