package com.briteren.barnard.data.repository.trivia

import com.briteren.barnard.data.model.response.trivia.Trivia

interface ITriviaRepository {
    /**
     * The trivia argument may be omitted; it then defaults to null.
     */
    suspend fun updateCount(trivia: Trivia? = null)
}
