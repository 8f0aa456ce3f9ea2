/*
 * Holds an article's title, optional link, data and update dates, all Java-serializable.
 */
package com.briteren.barnard.data.datasource.local.entities

import java.io.Serializable
import java.util.Date

data class OrionArticle(
    val id: String,
    val english_id: String? = null,
    val type: String,
    val language: String,
    var title: String,
    var subtitle: String? = null,
    var data: ArticleData? = null,
    var link: String? = null,
    var updated_at: Date,
    var image_updated_at: Date? = null

) : Serializable {

    /**
     * Must be Serializable too, or serializing an OrionArticle whose data is set fails.
     */
    data class ArticleData(
        val date: Date?
    ) : Serializable
}
