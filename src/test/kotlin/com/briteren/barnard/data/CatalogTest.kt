/*
 * Checks that the catalog is filled from the shipped assets and can then be searched, on
 * Robolectric with an in-memory Room database. The first test sets the stored catalogVersion to 0
 * and runs DataInitProcess with a single CatalogDataSource. It then expects version 2 and builds a
 * CatalogRepository over the same database's DAOs to look objects up by common name. The second
 * test only parses one MosaicCatalog record with the app's Moshi.
 */
package com.briteren.barnard.data

import android.content.Context
import androidx.room.Room
import com.briteren.barnard.data.datasource.local.AppDatabase
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.barnard.di.AppModule
import com.briteren.barnard.di.DataBaseModule
import com.briteren.catalog.data.domain.usecase.GetDistanceBetweenObject
import com.briteren.core.preferences.BriterenPref
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.core.process.DataInitProcess
import com.briteren.core.process.initDataSource.CatalogDataSource
import com.briteren.core.process.initDataSource.assetsDatas.MosaicCatalog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The catalog filled from the shipped assets by the init process, then searched through CatalogRepository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val moshi = AppModule().provideMoshi()

    @Test
    fun catalogIsLoadedOnceFromTheAssetsAndSearchedByName() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val preferences = PreferencesRepository(context, moshi)
        // Starting from version 0 means the later check for 2 can only pass if the init process
        // wrote the new version itself.
        preferences.saveValue(BriterenPref.catalogVersion, 0)
        val source = CatalogDataSource(moshi, context, db.catalogObjectDao(), db.constellationDao())

        // doSynch fills the catalog and constellation tables through the DAOs handed to the
        // source, on Dispatchers.IO, before anything reads them.
        DataInitProcess(listOf(source)).doSynch(preferences, Dispatchers.IO)

        assertEquals(2, preferences.getValue(BriterenPref.catalogVersion))
        // The repository is given DAOs from the same in-memory database, so it reads what the init
        // process just wrote; a separate database would start empty.
        val catalog = CatalogRepository(
            UserLocalDataSource(AppModule().provideSharedPreference(context), moshi), context, moshi, GetDistanceBetweenObject(),
            db.catalogObjectDao(), db.constellationDao(), db.observatoryDaoV2(), DataBaseModule().provideMosaicManager(db), Dispatchers.IO
        )
        // Searching by the common name "Crab" must return exactly one id, M1, and no other match.
        val found = catalog.getObjectsFromSearch("Crab").map { it.id }
        assertEquals(listOf("M1"), found)
        assertTrue(catalog.getMessierObjects().size > 1)
        // Closing the in-memory database drops its contents.
        db.close()
    }

    @Test
    fun anExtendedCatalogRecordWithoutItsDefaultedKeysAndWithoutMagnitudeIsRead() {
        // The JSON uses the keys ra and de, which must land in rightAscension and declination;
        // explicit nulls for ellipse and magnitude must be accepted. The !! fails the test if the
        // adapter returns null.
        val record = moshi.adapter(MosaicCatalog::class.java).fromJson(
            """{"catalogId":"NGC 7000","commonName":"North America","ra":20.98,"de":44.33,"ellipse":null,"magnitude":null,"simbadType":"HII","category":"nebula"}"""
        )!!
        assertEquals(MosaicCatalog(catalogId = "NGC 7000", commonName = "North America", rightAscension = 20.98, declination = 44.33,
            ellipse = null, magnitude = null, simbadType = "HII", category = "nebula"), record)
    }
}
