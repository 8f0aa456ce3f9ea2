package com.briteren.barnard.data.repository

import com.briteren.barnard.data.datasource.local.UserLocalDataSource

abstract class AbstractRepository(val userLocalDataSource: UserLocalDataSource) {

    val token: String
        get() {
            // The stored token is prefixed with "token ", the same form ArticleRepository sends.
            return "token ${userLocalDataSource.orionToken}"
        }

    val userId: Int
        get() = userLocalDataSource.user?.id ?: -1

    // Callers also read both as functions, the form UserRepository writes them in.
    @JvmName("readToken")
    fun getToken() = token

    @JvmName("readUserId")
    fun getUserId() = userId
}
