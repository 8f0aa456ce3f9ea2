/*
 * Wraps a catalog object for the pager adapter, with a mutable selection flag that starts as
 * false.
 */
package com.briteren.barnard.screens.modules.explore.constellations.details

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.catalog.data.model.CatalogObject

data class ObjectInConstellationDataModel(val item: CatalogObject, var isSelected: Boolean = false) : AbstractDataModel(item)
