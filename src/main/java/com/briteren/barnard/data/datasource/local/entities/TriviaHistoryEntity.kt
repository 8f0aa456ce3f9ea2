/*
 * Pairs a trivia id with an integer count for that item.
 */
package com.briteren.barnard.data.datasource.local.entities

data class TriviaHistoryEntity(
    val triviaId: String,
    val count: Int
)
