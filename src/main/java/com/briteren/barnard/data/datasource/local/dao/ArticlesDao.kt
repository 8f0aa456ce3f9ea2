package com.briteren.barnard.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.briteren.barnard.data.datasource.local.BaseDao
import com.briteren.barnard.data.datasource.local.entities.OrionArticle
import kotlinx.coroutines.flow.Flow

/**
 * The Flow emits again whenever the articles table changes.
 */
@Dao
interface ArticlesDao : BaseDao<OrionArticle> {
    /**
     * Only 'event' rows whose language matches exactly are returned, oldest date first, so an
     * unknown language gives an empty list.
     */
    @Query("SELECT * FROM articles WHERE type='event' AND language = :language ORDER BY date")
    fun fetchEvent(language: String): Flow<List<OrionArticle>>
}
