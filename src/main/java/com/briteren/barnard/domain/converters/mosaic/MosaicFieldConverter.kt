/*
 * Turns mosaic catalog entries and catalog objects into MosaicObjectToDraw items for drawing the
 * mosaic field, and runs all of this work on the injected dispatcher. The list-level
 * convertMosaicField pairs each mosaic entry with the path and the catalog object that share its
 * catalogId. It passes each pair through the single-item convertMosaicField, then appends catalog
 * objects that no mosaic entry covered. The single-item converter fills in name, category, type,
 * coordinates, path and ellipse by falling back between the two sources, and calls
 * convertPathToDraw and convertEllipseToDraw for the geometry.
 */
package com.briteren.barnard.domain.converters.mosaic

import javax.inject.Inject

import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicEllipseToDraw
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicObjectToDraw
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicObjectType
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicPathLevel
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicPathToDraw
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.catalog.data.model.MosaicObjectPath
import com.briteren.core.process.initDataSource.assetsDatas.MosaicCatalog
import com.briteren.domain.astro.EquatorialCoordinates
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class MosaicFieldConverter @Inject constructor(private val dispatcher: CoroutineDispatcher) {
    private val excludeCatalogException = listOf("polaris")



    /**
     * The result keeps mosaic-derived items first, in data order, then unmatched catalog items in
     * catalogObjects order. For example, data ids [A] with catalogObjects [A, B] gives [A built
     * from the mosaic entry, B built from the catalog alone]. A null data list yields only the
     * catalog-only items.
     */
    suspend fun convertMosaicField(
        data: List<MosaicCatalog>?,
        catalogObjects: List<CatalogObject>,
        objectPaths: List<MosaicObjectPath>?,
    ): List<MosaicObjectToDraw> =
        withContext(dispatcher){

            val catalogList = mutableListOf<MosaicObjectToDraw>()

            // get objects from mosaic catalog
            val simbadDataList = data?.map { simbadMosaic ->
                val transform = objectPaths?.firstOrNull { it.id == simbadMosaic.catalogId }
                // firstOrNull keeps only the first path and the first catalog object whose id
                // equals catalogId. A miss passes null, so the item gets no catalog fields or no
                // path.
                val catalog = catalogObjects.firstOrNull { it.id == simbadMosaic.catalogId }
                convertMosaicField(simbadMosaic, transform, catalog)
            }

            simbadDataList?.forEach {
                Timber.d( "simbad ${it.objectName}")
            }

            // add to main list
            simbadDataList?.let {
                catalogList.addAll(it)
            }

            // get objects only from catalog
            val onlyCatalogList = catalogObjects.map { catalog ->
                val transform = objectPaths?.firstOrNull { it.id == catalog.id }
                // Every catalog object is converted here, even one a mosaic entry already covers;
                // the filter below drops those.
                convertMosaicField(null, transform, catalog)
            }

            onlyCatalogList.forEach {
                Timber.d( "catalogList ${it.objectName}")
            }

            // filter to find objects unique for catalog
            val excludedObjects = mutableListOf<MosaicObjectToDraw>()
            // A catalog item is kept only when no mosaic-derived item has the same objectId, found
            // by a linear scan per object. A null simbadDataList keeps them all.
            onlyCatalogList.forEach { catalogObj ->
                val mosaicObj = simbadDataList?.firstOrNull {
                    it.objectId == catalogObj.objectId
                }

                if (mosaicObj == null) excludedObjects.add(catalogObj)
            }

            catalogList.addAll(excludedObjects)

            catalogList
        }


    /**
     * The catalog object wins for category and type, the mosaic entry wins for coordinates, and a
     * value missing on both sides becomes 0.0. The ellipse is set only when a mosaic entry is
     * given.
     */
    suspend fun convertMosaicField(
        simbadMosaic: MosaicCatalog?,
        transform: MosaicObjectPath?,
        catalogObject: CatalogObject?
    ): MosaicObjectToDraw = withContext(dispatcher){
        // a mosaic catalog entry only uses its own common name; catalog names are used otherwise
        val name = if (simbadMosaic != null) {
            simbadMosaic.commonName ?: ""
        } else {
            // Title is preferred over name, and a null catalogObject gives an empty name.
            catalogObject?.getLocaleTitle() ?: catalogObject?.getLocaleName() ?: ""
        }
        MosaicObjectToDraw(
            catalogObject?.id,
            catalogObject?.grade,
            name,
            catalogObject?.category ?: simbadMosaic?.category,
            MosaicObjectType.defineType(catalogObject?.category ?: simbadMosaic?.category),
            convertPathToDraw(transform),
            EquatorialCoordinates(
                simbadMosaic?.rightAscension ?: catalogObject?.rightAscension ?: 0.0,
                simbadMosaic?.declination ?: catalogObject?.declination ?: 0.0
            ),
            simbadMosaic?.let { convertEllipseToDraw(it) }
        )
    }


    /**
     * Each path point is read as index 0 then index 1. A level number that matches no
     * MosaicPathLevel makes valueOf throw.
     */
    suspend fun convertPathToDraw(model: MosaicObjectPath?): List<MosaicPathToDraw>? = withContext(dispatcher){
        // A null model or a null path list returns null rather than an empty list.
        model?.path?.map { pathModel ->
            MosaicPathToDraw(
                pathModel.path.map { pathCoordinate ->
                    pathCoordinate.let { EquatorialCoordinates(it[0], it[1]) }
                },
                MosaicPathLevel.valueOf(pathModel.level)
            )
        }
    }

    /**
     * Returns null when the entry has no ellipse; otherwise a, b and angle are converted to Float.
     */
    suspend fun convertEllipseToDraw(model: MosaicCatalog): MosaicEllipseToDraw? = withContext(dispatcher){
        model.ellipse?.let {
            MosaicEllipseToDraw(
                it.a.toFloat(),
                it.b.toFloat(),
                it.angle.toFloat()
            )
        }
    }



}
