/*
 * Groups the Content items for one observation, capture step and CatalogObject; displayedCount
 * lives outside data-class equality and copy.
 */
package com.briteren.barnard.data.model.response.trivia

import com.briteren.catalog.data.model.CatalogObject

data class TriviaSession(
    val observationId : String,
    val captureStep : Int,
    val catalogObject: CatalogObject,
    val item: List<Content>
) {
    var displayedCount : Int = 0
}
