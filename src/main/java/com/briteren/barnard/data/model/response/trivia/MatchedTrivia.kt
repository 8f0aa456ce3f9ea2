/*
 * Wraps a Trivia with the MatchReason it was paired with as a Content item; displayed starts false
 * and stays mutable.
 */
package com.briteren.barnard.data.model.response.trivia

data class MatchedTrivia(
    val trivia: Trivia,
    val reason: MatchReason,
    val lastUse : Int,
    var displayed: Boolean = false
) : Content() {
    enum class MatchReason {
        Constellation, Special, Category, Subcategory, ObjectId, Keyword
    }
}
