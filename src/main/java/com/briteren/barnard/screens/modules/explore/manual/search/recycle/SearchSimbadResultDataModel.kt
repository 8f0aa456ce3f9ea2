/*
 * Search result with no extra fields; SearchViewHolder hides its duration and picks a generic
 * drawable from category substrings.
 */
package com.briteren.barnard.screens.modules.explore.manual.search.recycle

import com.briteren.domain.astro.EquatorialCoordinates

data class SearchSimbadResultDataModel (
    override val id: String,
    override val commonName: String?,
    override val category: String,
    override val equatorial: EquatorialCoordinates,
) : SearchResultDataModel(id, commonName, category, equatorial)
