package com.briteren.barnard.screens.standAlone.mosaic.field

import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicObjectToDraw
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect starts a fresh collection of source, and every upstream list is converted before it
 * reaches the collector.
 */
class MosaicFieldPathMapFlow(private val source: Flow<List<LabeledMosaicFieldCoordinates>>,
                             private val model: MosaicFieldViewModel,
                             private val catalogObjects: List<CatalogBasicObject>, private val path: List<Pair<Double, Double>>):

    Flow<List<MosaicObjectToDraw>> {
    override suspend fun collect(collector: FlowCollector<List<MosaicObjectToDraw>>) {
        source.collect(MosaicFieldPathMapCollector(collector, model, catalogObjects, path))
    }
}
