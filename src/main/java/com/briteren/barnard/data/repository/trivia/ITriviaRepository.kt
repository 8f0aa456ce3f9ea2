/*
 * Contract for trivia data: a suspend call that updates a count, optionally for one trivia, and
 * one that builds a session.
 */
package com.briteren.barnard.data.repository.trivia

import com.briteren.barnard.data.model.response.trivia.Trivia
import com.briteren.barnard.data.model.response.trivia.TriviaSession
import com.briteren.catalog.data.model.CatalogObject

interface ITriviaRepository {
    suspend fun updateCount(trivia: Trivia? = null)

    suspend fun createTriviaSession(catalogObject: CatalogObject, observationId: String, captureStep: Int): TriviaSession
}
