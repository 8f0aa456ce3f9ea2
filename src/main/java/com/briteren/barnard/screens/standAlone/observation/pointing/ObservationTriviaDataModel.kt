/*
 * Pairs a catalog object with trivia content and a mutable duration that defaults to 12 * 1000 =
 * 12000.
 */
package com.briteren.barnard.screens.standAlone.observation.pointing

import com.briteren.barnard.data.model.response.trivia.Content
import com.briteren.catalog.data.model.CatalogObject

data class ObservationTriviaDataModel(
    val catalogObject: CatalogObject,
    val trivia: Content,
    var duration: Long = 12 * 1000L
)
