/*
 * Loads shop accessories for an instrument model and publishes them as a view state. getStorePage
 * runs in a coroutine under withLoading, picks a language code, calls the accessories use case,
 * maps the result to Success or Empty and posts it to the private LiveData that uiViewState
 * exposes read-only.
 */
package com.briteren.barnard.screens.modules.shop.page

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.domain.usecase.store.GetAccessoriesUseCase

import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ShopViewModel @Inject constructor(private val getAccessoriesUseCase: GetAccessoriesUseCase): BaseViewModel() {

    sealed class StoreViewState {
        data class Success(
            val storeList: List<AbstractDataModel>
        ) : StoreViewState()

        object Empty :
            StoreViewState()
    }

    private val _uiViewState = MutableLiveData<StoreViewState>()

    val uiViewState: LiveData<StoreViewState> = _uiViewState

    fun getStorePage(instrumentModel: String, local: Locale) = launch {
        withLoading {
            // The shop language follows the device's default locale, not the passed one
            val defaultLocale = Locale.getDefault()
            // Only an exact fr or fr_FR locale gives "fr"; fr_CA or en_US both give "en".
            val iso = if (defaultLocale == Locale.FRENCH || defaultLocale == Locale.FRANCE) "fr" else "en"
            val storeList = getAccessoriesUseCase.invoke(
                instrumentModel = instrumentModel,
                language = iso
            )

            val storeFlow = flowOf(storeList)

            storeFlow
                .map {
                    // A null or empty result becomes Empty, so Success always holds at least one
                    // item.
                    if (!it.isNullOrEmpty()) {
                        StoreViewState.Success(it)
                    } else {
                        StoreViewState.Empty
                    }
                }
                .collect {
                    // postValue works off the main thread, but if several posts land before it
                    // runs, only the last reaches observers.
                    _uiViewState.postValue(it)
                }
        }
    }
}
