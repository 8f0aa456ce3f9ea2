/*
 * Base search result row; SearchViewHolder reads its category and commonName for every subtype,
 * then branches on the concrete subclass.
 */
package com.briteren.barnard.screens.modules.explore.manual.search.recycle

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.domain.astro.EquatorialCoordinates

open class SearchResultDataModel(
    open val id: String,
    open val commonName: String?,
    open val category: String,
    open val equatorial: EquatorialCoordinates
) : AbstractDataModel()
