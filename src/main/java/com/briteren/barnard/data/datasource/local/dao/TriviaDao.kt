/*
 * DAO for trivia rows: insert-if-absent, read all, or wipe the table.
 */
package com.briteren.barnard.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briteren.barnard.data.datasource.local.entities.TriviaEntity

@Dao
interface TriviaDao {

    /**
     * An existing row with the same key is kept; the insert is skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(model: TriviaEntity)

    @Query("SELECT * FROM trivia")
    suspend fun getAllTrivia(): List<TriviaEntity>

    /**
     * Removes every row but leaves the table in place.
     */
    @Query("DELETE FROM trivia")
    suspend fun deleteTable()
}
