package com.briteren.barnard.core.instrument.operationCheck

import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.core.LogType
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Permet d'exécuter une opération avec ou sans vérification préalable.
 * L'opération principale n'est exécuté que si tous les testes s'exécutent avec succès.
 */
abstract class OperationLauncher<T : BaseViewModel>(
    val instrumentOperationChecker: InstrumentOperationChecker,
    val viewModel: T,
    val listener: InstrumentOperationChecker.CheckOperationListener
) {

    /**
     * Consumed front to back by check(), so it is empty once every check has passed.
     */
    val operationCheck: ArrayList<OperationCheck> = arrayListOf()

    /**
     * A implementer pour ajouter des opération de vérification avant lancement
     */
    abstract fun initCheckOperations()

    /**
     * lance les opérations de vérification si il en existe.
     */
    fun launch() {
        // Checks are added anew on each launch, because check() removes them as it goes.
        initCheckOperations()
        check()
    }

    /**
     * Operation principale
     */
    abstract suspend fun execute()

    /**
     * lance la suspend fonction dans un scope et le [LoadingState].
     */
    fun executeOperation() {
        viewModel.launch {
            viewModel.withLoading {
                execute()
            }
        }
    }

    fun check() {
        if (operationCheck.isEmpty()) {
            // Reached only when no check remains, that is after all of them passed or none was
            // added.
            executeOperation()
        } else {
            // Checks run one at a time in insertion order, and the next one starts only from the
            // previous one's callback.
            val toCheck = operationCheck.removeFirst()
            val libOperation = toCheck::class.java.simpleName
            viewModel.launch {
                toCheck.check { result ->
                    when (result) {
                        is OperationCheckResult.Ok -> {
                            Timber.d(LogType.OPERATION.log("Check $libOperation OK"))
                            check()
                        }

                        is OperationCheckResult.MessageError -> {
                            Timber.d(LogType.OPERATION.log("Check $libOperation LockError"))

                            // La vérification suivante reprend une fois le verrou levé
                            listener.checkOperationLock(
                                title = result.title,
                                message = result.message,
                                onValidate = {
                                    check()
                                }
                            )
                        }

                        is OperationCheckResult.LockWarning -> {
                            Timber.d(LogType.OPERATION.log("Check $libOperation MessageError"))
                            // There is no check() call here, so the remaining checks and execute()
                            // do not run after this result.
                            listener.checkOperationShowMessage(
                                message = result.str
                            )

                        }
                    }
                }
            }
        }
    }
}
