package com.briteren.barnard.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.briteren.barnard.data.datasource.local.BaseDao
import com.briteren.barnard.data.datasource.local.entities.OrionArticle
import kotlinx.coroutines.flow.Flow

/**
 * Rows come newest first, and the Flow emits again whenever the articles table changes.
 */
@Dao
interface ArticlesDao : BaseDao<OrionArticle> {
    /**
     * Only rows whose language matches exactly are returned, so an unknown language gives an empty
     * list.
     */
    @Query("SELECT * FROM articles WHERE language = :language ORDER BY date DESC")
    fun fetchEvent(language: String): Flow<List<OrionArticle>>
}
