/*
 * Stores and reads trivia records and their per-trivia use counts through two DAOs, converting
 * between the Trivia model and TriviaEntity field by field. Most calls switch to the injected
 * dispatcher before touching a DAO.
 */
package com.briteren.barnard.data.datasource.local.manager

import com.briteren.barnard.data.datasource.local.dao.TriviaDao
import com.briteren.barnard.data.datasource.local.dao.TriviaHistoryDao
import com.briteren.barnard.data.datasource.local.entities.TriviaEntity
import com.briteren.barnard.data.datasource.local.entities.TriviaHistoryEntity
import com.briteren.barnard.data.model.response.trivia.Trivia
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TriviaDatabaseManager(
    val triviaDao: TriviaDao,
    val historyDao: TriviaHistoryDao,
    val dispatcher: CoroutineDispatcher) {

    suspend fun getTrivia(): List<Trivia>? = withContext(dispatcher){triviaDao.getAllTrivia()?.map { createTriviaFromEntity(it)} }
    /**
     * Loads every trivia row and counts them in memory, so a null list from the DAO counts as 0.
     */
    suspend fun pathDatabaseSize(): Int = withContext(dispatcher){triviaDao.getAllTrivia()?.size ?: 0 }
    suspend fun clearTriviaData() { triviaDao.deleteTable() }

    suspend fun insertTrivia(data: Trivia) {
        withContext(dispatcher){
            val trivia: TriviaEntity = createTriviaEntity(data)
            triviaDao.insert(trivia)
        }
    }

    suspend fun getTriviaLastUseCount(trivia: Trivia): Int = withContext(dispatcher){
        // Trivia with no history row yet report 0, so the first use starts counting from zero.
        historyDao.getTriviaHistory(trivia.id)?.count ?: 0
    }

    suspend fun updateCount(trivia: Trivia, newCount: Int){
        withContext(dispatcher){
            // Writes a history row keyed by trivia id holding newCount as given, so the caller
            // computes the new value.
            historyDao.createTriviaHistory(TriviaHistoryEntity(trivia.id, newCount))
        }
    }

    /**
     * Mirrors createTriviaFromEntity field for field, so a field added to one must be added to
     * both.
     */
    fun createTriviaEntity(trivia: Trivia) = TriviaEntity(
        trivia.id,
        trivia.themes,
        trivia.constellations,
        trivia.categories,
        trivia.subCategories,
        trivia.objectIds,
        trivia.keywords)

    fun createTriviaFromEntity(entity: TriviaEntity) = Trivia(
        entity.id,
        entity.themes,
        entity.constellations,
        entity.categories,
        entity.subCategories,
        entity.objectIds,
        entity.keywords)

}
