/*
 * Tags a trivia item id with lists; themes is required, and every other list may be null.
 */
package com.briteren.barnard.data.datasource.local.entities

data class TriviaEntity(

    val id: String,
    val themes: List<String>,
    val constellations: List<String>?,
    val categories: List<String>?,
    val subCategories: List<String>?,
    val objectIds: List<String>?,
    val keywords: List<String>?

)
