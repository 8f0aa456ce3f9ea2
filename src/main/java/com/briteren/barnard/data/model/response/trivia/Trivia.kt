/*
 * Holds one trivia record parsed from JSON and sorts it by theme into science or culture. The id
 * and themes fields must be present; every other list may be absent or null.
 */
package com.briteren.barnard.data.model.response.trivia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Trivia(
    @Json(name = "id") val id: String,
    @Json(name = "themes") val themes: List<String>,
    @Json(name = "constellations") val constellations: List<String>?,
    @Json(name = "categories") val categories: List<String>?,
    @Json(name = "subcategories") val subCategories: List<String>?,
    @Json(name = "objectIds") val objectIds: List<String>?,
    @Json(name = "keywords") val keywords: List<String>?
) {

    fun isScienceTrivia(): Boolean {
        // Themes must match one of these strings exactly, including case, so a theme of "Science"
        // does not count.
        val scienceThemes = setOf("science", "history", "meteo-shower")
        return themes.intersect(scienceThemes).isNotEmpty()
    }

    /**
     * Being the negation, every trivia is exactly one of science or culture, including one with an
     * empty themes list.
     */
    fun isCultureTrivia(): Boolean {
        return !isScienceTrivia()
    }

}
