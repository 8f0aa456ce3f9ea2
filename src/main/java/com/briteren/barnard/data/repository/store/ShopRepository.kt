/*
 * Keeps a local copy of the store's accessory catalogue and serves it by instrument and language.
 * synchronize fetches the full list for the device's language, empties the accessories table, then
 * inserts each accessory as its own row, with the whole model stored as Moshi JSON. getAccessories
 * reads those rows back and parses the JSON into models. All database and parsing work runs on the
 * injected dispatcher.
 */
package com.briteren.barnard.data.repository.store

import javax.inject.Singleton

import javax.inject.Inject

import com.squareup.moshi.Moshi
import com.briteren.barnard.data.api.StoreAPI
import com.briteren.barnard.data.api.model.store.OrionAccessory
import com.briteren.barnard.data.api.model.store.OrionAccessoryList
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.local.dao.StoreAccessoriesDao
import com.briteren.barnard.data.datasource.local.entities.AccessoryEntity
import com.briteren.barnard.data.repository.SynchronisedRepository
import com.briteren.barnard.data.repository.catchExceptions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Locale

@Singleton
class ShopRepository @Inject constructor(
    userLocalDataSource: UserLocalDataSource,
    private val moshi: Moshi,
    private val storeApi: StoreAPI,
    private val accessoriesDao: StoreAccessoriesDao,
    private val dispatcher: CoroutineDispatcher
) : SynchronisedRepository(userLocalDataSource) {

    override var intervalSync: Int = 10

    suspend fun getAccessories(instrumentModel: String, language: String): List<OrionAccessory>? {
        return withContext(dispatcher) {
            // A null from the DAO is passed on as null. A row whose JSON fails to parse, or parses
            // to null, is dropped, so the list can be shorter than the stored rows.
            accessoriesDao.getStoreForInstrument(instrumentModel, language)?.mapNotNull { accessoryEntity ->
                try {
                    moshi.adapter(OrionAccessory::class.java).fromJson(accessoryEntity.data)
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            }
        }
    }

    override suspend fun synchronize() {
        withContext(dispatcher) {
            catchExceptions {
                invokeCall {
                    // French locales get the French store, every other locale the English one
                    val userLanguage = Locale.getDefault().let {
                        // Only exact matches count: fr and fr_FR give "fr", while a locale such as
                        // fr_CA gives "en".
                        if (it == Locale.FRENCH || it == Locale.FRANCE) "fr" else "en"
                    }
                    flowOf(storeApi.getAccessories(token, userLanguage))
                }?.collect { remote ->
                    cleanLocalDataBase()
                    synchronizeFromAPI(remote)
                }
            }
        }
    }

    suspend fun synchronizeFromAPI(remote: OrionAccessoryList) {
        withContext(dispatcher) {
            remote.accessories.forEach { accessory ->
                insertStoreAccessory(accessory)
            }
        }
    }

    suspend fun insertStoreAccessory(remoteModel: OrionAccessory) {
        withContext(dispatcher) {
            // The JSON written into data is what getAccessories later parses back.
            val entity = AccessoryEntity(
                id = remoteModel.id,
                language = remoteModel.language,
                instrumentModel = remoteModel.instrument,
                data = moshi.adapter(OrionAccessory::class.java).toJson(remoteModel)
            )
            accessoriesDao.insert(entity)
        }
    }

    suspend fun cleanLocalDataBase() {
        withContext(dispatcher) {
            // Rows are removed one at a time, and a null from getAll leaves nothing to delete.
            accessoriesDao.getAll()?.forEach {
                accessoriesDao.delete(it)
            }
        }
    }
}
