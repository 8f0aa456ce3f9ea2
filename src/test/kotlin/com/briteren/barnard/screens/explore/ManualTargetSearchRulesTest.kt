/*
 * Runs ManualTargetConverter.convertSearchResults on a catalog list and a mosaic-catalog list,
 * then checks which entries survive, in what order, and as which result type. The two builders
 * make minimal records that differ only in the values the test varies.
 */
package com.briteren.barnard.screens.explore

import com.briteren.barnard.domain.converters.manualTarget.ManualTargetConverter
import com.briteren.barnard.screens.modules.explore.manual.search.recycle.SearchCatalogResultDataModel
import com.briteren.barnard.screens.modules.explore.manual.search.recycle.SearchResultDataModel
import com.briteren.barnard.screens.modules.explore.manual.search.recycle.SearchSimbadResultDataModel
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.core.process.initDataSource.assetsDatas.MosaicCatalog
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

/** What a manual target can be made from: the search results of the catalog and of the extended (mosaic) catalog. */
class ManualTargetSearchRulesTest {
    /**
     * Right ascension is the only coordinate input: declination becomes 10.0 when ra is given and
     * null otherwise, so a null ra leaves the object with no position at all.
     */
    private fun catalogObject(id: String, category: String, ra: Double?) = CatalogObject(
        id, null, null, null, null, "$id name", null, null, null, null, category, "1.0.0", 4.0,
        ra, ra?.let { 10.0 }, 30, null, null, null, null, null, null, null,
        discoveredBy = null, discoveredIn = null, gravity = false
    )

    private fun mosaic(ngc: String, catalogId: String?) =
        MosaicCatalog(idNgc = ngc, catalogId = catalogId, commonName = ngc, rightAscension = 1.0, declination = 2.0,
            ellipse = null, magnitude = null, simbadType = null, category = "galaxy")

    @Test
    fun solarObjectsAndMosaicEntriesOfTheCatalogAreLeftOut() {
        val results = ManualTargetConverter(Dispatchers.Unconfined).convertSearchResults(
            listOf(catalogObject("M31", "galaxy", 10.7), catalogObject("mars", "solar-system", null),
                catalogObject("odd", "nebula", null)),
            listOf(mosaic("NGC 224", "M31"), mosaic("NGC 7000", null), mosaic("NGC 1", ""))
        )

        // Expected trace: from the catalog only M31 stays, while the solar-system object and the
        // nebula without coordinates are dropped. From the mosaic entries, NGC 224 (catalogId M31)
        // is dropped, and NGC 7000 and NGC 1 (catalogId null or empty) stay after the catalog
        // results.
        assertEquals(listOf("M31", "NGC 7000", "NGC 1"), results.map { (it as SearchResultDataModel).id })
        // Catalog survivors become SearchCatalogResultDataModel and mosaic survivors
        // SearchSimbadResultDataModel; the check compares runtime classes in list order.
        assertEquals(listOf(SearchCatalogResultDataModel::class, SearchSimbadResultDataModel::class, SearchSimbadResultDataModel::class),
            results.map { it::class })
    }
}
