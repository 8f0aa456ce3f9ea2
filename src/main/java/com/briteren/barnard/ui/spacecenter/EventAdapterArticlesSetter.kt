/*
 * Wraps an EventAdapter as a function that replaces its items with the given article list; a null
 * list throws.
 */
package com.briteren.barnard.ui.spacecenter

import com.briteren.barnard.data.datasource.local.entities.OrionArticle
import com.briteren.barnard.ui.component.adapter.EventAdapter

class EventAdapterArticlesSetter(
    private val eventAdapter: EventAdapter
) : (List<OrionArticle>?) -> Unit {

    override fun invoke(articles: List<OrionArticle>?) {
        eventAdapter.items = articles!!
    }
}
