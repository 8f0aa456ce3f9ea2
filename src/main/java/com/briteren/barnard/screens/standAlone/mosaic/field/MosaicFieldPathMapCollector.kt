package com.briteren.barnard.screens.standAlone.mosaic.field

import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicObjectToDraw
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts every emitted coordinate list into objects to draw; the catalog objects and path are
 * fixed at construction and reused for each emission.
 */
class MosaicFieldPathMapCollector(private val collector: FlowCollector<List<MosaicObjectToDraw>>,
                                  private val model: MosaicFieldViewModel,
                                  private val catalogObjects: List<CatalogBasicObject>, private val path: List<Pair<Double, Double>>):

    FlowCollector<List<LabeledMosaicFieldCoordinates>> {
    override suspend fun emit(
        value: List<LabeledMosaicFieldCoordinates>
    ) {
        val objectsToDraw = model.converter.convertMosaicField(value, catalogObjects, path)
        collector.emit(objectsToDraw)
    }
}
