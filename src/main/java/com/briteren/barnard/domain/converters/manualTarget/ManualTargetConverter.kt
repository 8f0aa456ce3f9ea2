/*
 * Turns stored manual targets and search hits into recycler data models. The manual-target
 * conversions run on the injected dispatcher. The list conversion sorts targets by name, maps each
 * one through the single-item converter, then puts the add entry in front, so its result is never
 * empty. Search conversion merges two sources into one list: catalog objects first, then mosaic
 * entries that have no catalog id.
 */
package com.briteren.barnard.domain.converters.manualTarget

import javax.inject.Inject

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.screens.modules.explore.manual.recycler.ManualTargetAddDataModel
import com.briteren.barnard.screens.modules.explore.manual.recycler.ManualTargetDataModel
import com.briteren.barnard.screens.modules.explore.manual.search.recycle.SearchCatalogResultDataModel
import com.briteren.barnard.screens.modules.explore.manual.search.recycle.SearchSimbadResultDataModel
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.core.process.initDataSource.assetsDatas.MosaicCatalog
import com.briteren.domain.astro.EquatorialCoordinates
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class ManualTargetConverter @Inject constructor(

    private val dispatcher: CoroutineDispatcher

) {

    /**
     * Example: targets named B and A give [ManualTargetAddDataModel, A, B]. An empty input gives
     * only the add item.
     */
    suspend fun convertManualTargetsList(list: List<OrionManualTarget>): List<AbstractDataModel> {
        return withContext(dispatcher){
            list
                .sortedBy { it.name }
                .map { convertManualTargetsItem(it) }
                .toMutableList()
                .apply {
                    add(0, ManualTargetAddDataModel)        // manualTargetAdd is the first item of the list
                }
        }
    }

    /**
     * The numeric id becomes a string, and ra and de are wrapped into one EquatorialCoordinates.
     * The other fields are passed through as they are.
     */
    suspend fun convertManualTargetsItem(item: OrionManualTarget): AbstractDataModel {
        return withContext(dispatcher) {
            ManualTargetDataModel(
                id = item.id.toString(),
                name = item.name,
                pointingAlgorithm = item.pointing_algorithm,
                objectType = item.object_type,
                equatorialCoordinates = EquatorialCoordinates(
                    ra = item.ra,
                    de = item.de
                ),
                exposure = item.exposure,
                gain = item.gain
            )
        }
    }

    /**
     * This method does not suspend, so it runs on the caller's thread, unlike the two methods
     * above. Within each source the input order is kept, with no sorting.
     */
    fun convertSearchResults(catalogObjectList :List<CatalogObject>, mosaicCatalogList:List<MosaicCatalog>): List<AbstractDataModel> {
        Timber.d("catalog size : ${catalogObjectList.size} - mosaic size ${mosaicCatalogList.size}")
        val result = mutableListOf<AbstractDataModel>()

        // The solar test is a case-sensitive substring match on category. The null checks must run
        // before mapping, because the !! assertions below depend on them.
        catalogObjectList
            .filter { !it.category.contains("solar") }                                                      // remove all solar system objects
            .filter { it.rightAscension != null && it.declination != null }                                 // also remove those without ra and de
            .forEach { catalogObject ->
                result.add(
                    SearchCatalogResultDataModel(
                        id = catalogObject.id,
                        commonName = catalogObject.getLocaleName(),
                        category = catalogObject.category,
                        equatorial = EquatorialCoordinates(
                            ra = catalogObject.rightAscension!!,                    // asserted not null
                            de = catalogObject.declination!!
                        ),
                        duration = catalogObject.duration
                    )
                )
            }

        // Mosaic entries are kept only when catalogId is null or empty. A null category becomes an
        // empty string, and no duration is set.
        mosaicCatalogList
                .filter { it.catalogId.isNullOrEmpty() }
                .forEach {                                                                                  // from simbad catalog
                    Timber.d(it.commonName.toString())
                    result.add(
                        SearchSimbadResultDataModel(
                            id = it.idNgc,
                            commonName = it.commonName,
                            category = it.category ?: "",
                            equatorial = EquatorialCoordinates(
                                ra = it.rightAscension,
                                de = it.declination
                            )
                        )
                    )
                }

        // Example: keeping 3 of 5 catalog objects and 2 of 4 mosaic entries gives a size of 5.
        Timber.d("converted list size : ${result.size}")
        return result
    }


}
