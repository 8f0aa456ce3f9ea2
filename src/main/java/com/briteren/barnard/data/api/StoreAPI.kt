/*
 * Fetches the store's accessory list for a language and sends the token unchanged as
 * Authorization; a non-2xx status throws from the suspend call.
 */
package com.briteren.barnard.data.api

import com.briteren.barnard.data.api.model.store.OrionAccessoryList
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface StoreAPI {

    @GET("accessories/")
    suspend fun getAccessories(
            @Header("Authorization") orionToken: String,
            @Query("language") language: String
    ): OrionAccessoryList


}
