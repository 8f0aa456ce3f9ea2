/*
 * Pairs a list of current articles with a list of deleted articles in one immutable value.
 */
package com.briteren.barnard.data.model.response

import com.briteren.barnard.data.datasource.local.entities.OrionArticle

data class ArticlesResponse(
    val articles: List<OrionArticle>,
    val deleted_articles: List<OrionArticle>
)
