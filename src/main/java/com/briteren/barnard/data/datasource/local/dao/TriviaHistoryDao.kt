/*
 * DAO that reads or creates one history row per trivia id.
 */
package com.briteren.barnard.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briteren.barnard.data.datasource.local.entities.TriviaHistoryEntity

@Dao
interface TriviaHistoryDao {

    /**
     * Returns null when no history exists for this trivia id.
     */
    @Query("SELECT * FROM trivia_history Where triviaId = :triviaId")
    suspend fun getTriviaHistory(triviaId: String): TriviaHistoryEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun createTriviaHistory(model: TriviaHistoryEntity)
}
