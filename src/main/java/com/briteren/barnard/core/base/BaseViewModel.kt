/*
 * Base for view models that run coroutines on their own scope, on the main dispatcher by default,
 * under a supervisor job, exposing loading, UI-lock and error state for screens to observe.
 * Uncaught failures go to exceptionHandler, which resets the loader and lock and, except for
 * cancellation and a few quiet exception types, logs the error and forwards it to displayError.
 * Construction starts a backend sync, and clearing the view model cancels everything launched
 * here.
 */
package com.briteren.barnard.core.base

import javax.inject.Inject
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.briteren.barnard.data.errors.NoInternetException
import com.briteren.barnard.domain.usecase.SynchronizeDataWithBackendUseCase
import com.briteren.core.LogType
import com.briteren.instruments.sdk.errors.SilenceSdkException

import java.util.ConcurrentModificationException
import java.util.concurrent.CancellationException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import timber.log.Timber

abstract class BaseViewModel(
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel(), CoroutineScope {
    @Inject
    lateinit var backendUseCase: SynchronizeDataWithBackendUseCase

    /**
     * A getter, so the fields below are read at each launch; parentJob and exceptionHandler must
     * be initialized before the first launch, which is why init comes after them.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + parentJob + exceptionHandler

    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Runs for every uncaught failure, so a block that threw inside withLoading or
            // withLockingUi does not leave the loader shown or the UI locked.
            launch {
                hideLoader()
                unlockUi()
            }

            if (exception !is CancellationException &&
                    exception !is ConcurrentModificationException &&
                    exception !is SilenceSdkException &&
                    exception !is NoInternetException) {
                Timber.e(exception)
                displayError(exception)
            }
        }
    }

    /**
     * A failed child does not cancel the other coroutines or the scope itself.
     */
    private val parentJob = SupervisorJob()

    private val _isLoading = MutableLiveData<LoadingViewState>()
    val isLoading: LiveData<LoadingViewState> = _isLoading

    private val _isUiLocked = MutableLiveData<Boolean>()
    val isUiLocked: LiveData<Boolean> = _isUiLocked

    /**
     * No replay: an error emitted while no screen is collecting is dropped.
     */
    private val _displayError = MutableSharedFlow<ErrorViewState.Error>()
    val displayError = _displayError.asSharedFlow()

    private val _displayErrorMessage = MutableSharedFlow<Int>()
    val displayErrorMessage = _displayErrorMessage.asSharedFlow()

    init {
        launch {
            // Sync failures are caught and dropped here, so they never reach exceptionHandler.
            try {
                backendUseCase()
            } catch (e: Exception) {
            }
        }
    }

    fun displayLoader() {
        // postValue may merge a quick Show then Hide into only the last value before the main
        // thread delivers it.
        _isLoading.postValue(LoadingViewState.Show)
    }

    fun hideLoader() {
        _isLoading.postValue(LoadingViewState.Hide)
    }

    fun lockUi() {
        _isUiLocked.postValue(true)
    }

    fun unlockUi() {
        _isUiLocked.postValue(false)
    }

    /**
     * With force false the block runs with no loader change; if the block throws, hideLoader is
     * skipped and exceptionHandler resets it.
     */
    suspend fun withLoading(force: Boolean = true, block: suspend () -> Unit) {
        if (force) {
            displayLoader()
        }

        block()

        if (force) {
            hideLoader()
        }
    }

    suspend fun withLockingUi(block: suspend () -> Unit) {
        lockUi()
        block()
        unlockUi()
    }

    override fun onCleared() {
        parentJob.cancel()
        super.onCleared()
    }

    open fun displayErrorMessage(@StringRes errorResId: Int) {
        launch {
            _displayErrorMessage.emit(errorResId)
        }
    }

    open fun displayError(error: Throwable) {
        launch {
            Timber.i(LogType.INSTRUMENT.log("BaseViewModel : error > " + error.message))

            _displayError.emit(ErrorViewState.Error(error))
        }
    }

    sealed class LoadingViewState {
        object Show : LoadingViewState()
        object Hide : LoadingViewState()
    }

    sealed class ErrorViewState {
        class Error(
            val error: Throwable,
        ) : ErrorViewState()
    }
}
