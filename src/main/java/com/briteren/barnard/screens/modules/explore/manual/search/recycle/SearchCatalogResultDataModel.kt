/*
 * Catalog-object search result; SearchViewHolder shows its duration in minutes and loads a
 * thumbnail asset named from its lowercased id.
 */
package com.briteren.barnard.screens.modules.explore.manual.search.recycle

import com.briteren.domain.astro.EquatorialCoordinates

data class SearchCatalogResultDataModel (
    override val id: String,
    override val commonName: String?,
    override val category: String,
    override val equatorial: EquatorialCoordinates,
    val duration: Int
) : SearchResultDataModel(id, commonName, category, equatorial)
