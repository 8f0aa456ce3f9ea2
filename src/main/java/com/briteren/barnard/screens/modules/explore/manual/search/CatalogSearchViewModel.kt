/*
 * Backs the catalog search screen by querying two catalog sources for the same text, merging them
 * through the converter into one list sorted by common name, and posting it as LiveData.
 * createManualTargetFromTemplate turns a chosen result into a new manual target with a fresh
 * random id, the current user and device, and fixed default capture settings.
 */
package com.briteren.barnard.screens.modules.explore.manual.search

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.barnard.domain.converters.manualTarget.ManualTargetConverter
import com.briteren.barnard.screens.modules.explore.manual.search.recycle.SearchResultDataModel
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.utils.getDeviceID
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class CatalogSearchViewModel @Inject constructor(
    private val catalogRepository: CatalogRepository,
    private val converter: ManualTargetConverter,
    private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * Kept private and mutable so only this class can publish results, while observers see the
     * read-only searchResult.
     */
    private val _searchResult = MutableLiveData<List<AbstractDataModel>>()
    val searchResult: LiveData<List<AbstractDataModel>> = _searchResult

    fun searchInCatalogs(search: String): Job {
        return launch {
            // The two lookups run one after the other, so the extended catalog query waits for
            // this one to return.
            val starsResult = catalogRepository.getObjectsFromSearch(search)
            val dbResult = catalogRepository.getObjectsFromExtendedCatalog(search)
            // sortedBy orders null common names first, so an entry without one appears before
            // "Andromeda".
            converter.convertSearchResults(starsResult, dbResult).sortedBy {
                (it as SearchResultDataModel).commonName
            }.also {
                // postValue can be called off the main thread, and if several lists are posted
                // before it runs, observers get only the last.
                _searchResult.postValue(it)
            }
        }
    }

    fun createManualTargetFromTemplate(context: Context, template: SearchResultDataModel): OrionManualTarget {
        // Checks run in order and match case-sensitive substrings, so "galaxy cluster" becomes
        // galaxy and "Galaxy" falls through to star.
        val category = when {
            template.category.contains("galax") -> OrionManualTarget.ManualTargetObjectType.galaxy
            template.category.contains("clust") -> OrionManualTarget.ManualTargetObjectType.cluster
            template.category.contains("neb") -> OrionManualTarget.ManualTargetObjectType.nebula
            else -> OrionManualTarget.ManualTargetObjectType.star
        }
        // The name falls back to the template id when no common name exists, and exposure, gain
        // and rotation are fixed defaults, not taken from the template.
        return OrionManualTarget(
            id = UUID.randomUUID(),
            profile = userRepository.getUserId(),
            device = context.getDeviceID(),
            name = template.commonName ?: template.id,
            object_type = category,
            ra = template.equatorial.ra,
            de = template.equatorial.de,
            rotation = .0,
            pointing_algorithm = StellinaObservationOperation.StellinaPointingAlgorithm.DEEP_SKY,
            bright_zone_offset = StellinaObservationOperation.StellinaBrightZoneOffset.AUTO,
            exposure = 10000000,
            gain = 200
        )
    }
}
