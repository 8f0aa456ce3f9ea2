/*
 * Covers account, observatory and manual-target jobs through the repositories, built as the
 * modules build them, against the backend that StandIns starts on port 18080. setUp starts the
 * backend, installs FakeAndroidKeyStore, builds a UserRepository over a shared UserLocalDataSource
 * and opens a new in-memory Room database for each test. Most tests register first, because the
 * repositories read the token and user id through that shared local source. Offline behaviour is
 * produced with a second Retrofit aimed at an address whose calls fail.
 */
package com.briteren.barnard.data

import android.content.Context
import androidx.room.Room
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.datasource.cache.image.persistent.PersistentImagesCacheImpl
import com.briteren.barnard.data.datasource.local.AppDatabase
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.local.entities.ManualTarget
import com.briteren.barnard.data.datasource.remote.UserRemoteDataSource
import com.briteren.barnard.data.datasource.remote.ManualTargetDataSource
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.repository.ManualTargetRepository
import com.briteren.barnard.data.repository.ObservatoryRepository
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.di.ApiModule
import com.briteren.barnard.di.AppModule
import com.briteren.barnard.ui.welcome.LoginResult
import com.briteren.barnard.ui.welcome.RegisterResult
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.testing.FakeAndroidKeyStore
import com.briteren.testing.StandIns
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date
import java.util.UUID
import retrofit2.Retrofit

/** Account, observatory and manual-target jobs through the repositories as the modules join them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserAndObservatoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val app = AppModule()
    private val moshi = app.provideMoshi()
    private val retrofit = app.provideMainApi(app.provideOkHttpClient(app.provideUnauthorizedEvent()), moshi)
    /**
     * Copies the main Retrofit's setup and changes only the base URL, so calls through it fail to
     * connect.
     */
    private val unreachable = retrofit.newBuilder().baseUrl("http://127.0.0.1:9/").build()
    private val apis = ApiModule()
    private lateinit var local: UserLocalDataSource
    private lateinit var users: UserRepository
    private lateinit var db: AppDatabase
    private val name = "star" + System.nanoTime()

    @Before
    fun setUp() {
        StandIns.start("backend", 18080)
        // Installed before UserRepository is built.
        FakeAndroidKeyStore.install()
        local = UserLocalDataSource(app.provideSharedPreference(context), moshi)
        users = UserRepository(
            apis.provideOrionUserAPIV2(retrofit), UserManager(context), UserRemoteDataSource(apis.provideOrionUserAPI(retrofit)),
            local, PersistentImagesCacheImpl(context), PreferencesRepository(context, moshi)
        )
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun registerThenSignInWithTheRightAndAWrongPassword() = runBlocking {
        assertEquals(RegisterResult.Success, users.register(name, "$name@example.org", "secret", "Ada", "Star"))
        // Logging out is expected to report LoginResult.Success.
        assertEquals(LoginResult.Success, users.logout())

        assertEquals(LoginResult.InvalidCredential, users.login("$name@example.org", "wrong"))
        // A failed sign-in must leave no one signed in.
        assertTrue(!users.isLoggedIn())
        assertEquals(LoginResult.Success, users.login("$name@example.org", "secret"))
        assertEquals(name, users.getUser()?.userName)
    }

    @Test
    fun anObservatoryCreatedHereIsPostedBySyncAndMarkedSynced() = runBlocking {
        users.register(name, "$name@example.org", "secret", "Ada", "Star")
        val userId = users.getUserId()
        val observatories = ObservatoryRepositoryV2(local, db.observatoryDaoV2(), apis.provideOrionUserAPIV2(retrofit), moshi, Dispatchers.IO)
        val observatory = OrionObservatory(UUID.randomUUID(), userId, 43.6, 3.9, 30.0, 4, "Garden", "FR", "Montpellier", null, Date())

        // collect() drains the create flow, so the create has finished before the next step.
        observatories.createObservatory(observatory).collect()
        // the onboarding's create, offline: kept as not synchronised
        val balcony = OrionObservatory(UUID.randomUUID(), userId, 48.85, 2.35, 30.0, 4, "Balcony", "FR", "Paris", null, Date())
        // The older repository writes through observatoryDao and has an unreachable remote; the
        // loop below watches the V2 DAO until this row shows up there as well.
        ObservatoryRepository(db.observatoryDao(), UserRemoteDataSource(apis.provideOrionUserAPI(unreachable)), moshi, local).createObservatory(balcony)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 50 ms for up to 10 s; the assertion fails once the deadline has passed.
        while (db.observatoryDaoV2().getUserObservatories(userId).size < 2) { assertTrue(System.currentTimeMillis() < deadline); delay(50) }
        // Neither observatory has reached the backend yet, so both must still be unsynced.
        assertEquals(listOf(false, false), db.observatoryDaoV2().getUserObservatories(userId).map { it.synced })
        observatories.synchronize()

        assertEquals(listOf(true, true), db.observatoryDaoV2().getUserObservatories(userId).map { it.synced })
        val remote = apis.provideOrionUserAPIV2(retrofit).getObservatories(users.getToken(), userId).observatories
        // Compared as sets because the order of the backend's list is not relied on.
        assertEquals(setOf(observatory.id to "Garden", balcony.id to "Balcony"), remote.map { it.id to it.name }.toSet())
    }

    @Test
    fun anObservatoryDeletedOfflineLeavesBothSidesAtASyncThatFetches() = runBlocking {
        users.register(name, "$name@example.org", "secret", "Ada", "Star")
        val userId = users.getUserId()
        // Builds a new repository on each call, through the working or the unreachable Retrofit.
        fun observatories(through: Retrofit = retrofit) = ObservatoryRepositoryV2(local, db.observatoryDaoV2(), apis.provideOrionUserAPIV2(through), moshi, Dispatchers.IO)
        val observatory = OrionObservatory(UUID.randomUUID(), userId, 43.6, 3.9, 30.0, 4, "Garden", "FR", "Montpellier", null, Date())
        observatories().createObservatory(observatory).collect()
        observatories().synchronize()

        // Marking only flags the observatory; the synchronize calls below do the deletion.
        observatories().markObservatoryForDeletion(observatory)
        // offline, the backend's delete fails: the observatory stays marked
        runCatching { observatories(unreachable).synchronize() }
        // The observatory must still be in the to-delete list after the failed sync.
        assertEquals(listOf(observatory.id.toString()), db.observatoryDaoV2().getObservatoriesToDelete().map { it.id })
        // a later sync fetches the backend's list, which still holds it, then deletes it there and here
        observatories().synchronize()
        assertEquals(emptyList<OrionObservatory>(), apis.provideOrionUserAPIV2(retrofit).getObservatories(users.getToken(), userId).observatories)
        // A sum of 0 means the observatory is gone both from the user's list and from the deletion
        // list.
        assertEquals(0, db.observatoryDaoV2().getUserObservatories(userId).size + db.observatoryDaoV2().getObservatoriesToDelete().size)
    }

    @Test
    fun aManualTargetIsCreatedSyncedThenDeletedOnBothSides() = runBlocking {
        users.register(name, "$name@example.org", "secret", "Ada", "Star")
        val api = apis.provideOrionManualTargetAPI(retrofit)
        // a sync runs at most every two minutes per repository: a second one stands for the next sync
        val (targets, later) = List(2) { ManualTargetRepository(local, db.manualTargetsDao(), ManualTargetDataSource(api), moshi, Dispatchers.IO) }
        val target = OrionManualTarget(UUID.randomUUID(), users.getUserId(), "device", "Comet", OrionManualTarget.ManualTargetObjectType.star,
            10.5, 20.25, 0.0, StellinaObservationOperation.StellinaPointingAlgorithm.AUTO, null, null, null)

        targets.createManualTarget(target)
        targets.synchronize()
        val remote = (api.getManualTargets(users.getToken(), users.getUserId()) as NetworkResponse.Success).body.manual_targets
        assertEquals(listOf("Comet"), remote.map { it.name })
        // The camera gain computed for this star target is expected to be 450.
        assertEquals(450, targets.computeObservationParams(targets.getManualTarget(target.id.toString())!!).cameraParams?.gain)

        targets.markForDeletion(target)
        // Marked targets are left out of the user's list at once, even before a sync.
        assertEquals(emptyList<OrionManualTarget>(), targets.getUserManualTargets())
        // The second repository runs the sync, so it is not held back by the first one's recent
        // sync; afterwards the target is gone from both the backend and the local table.
        later.synchronize()
        assertEquals(0, (api.getManualTargets(users.getToken(), users.getUserId()) as NetworkResponse.Success).body.manual_targets.size)
        assertEquals(0, db.manualTargetsDao().getUserTargets(users.getUserId()).size)
    }

    @Test
    fun aDeletionAlreadySyncedIsNotSentAgain() = runBlocking {
        // Inserts a row that already has a deleteDate and is flagged synced;
        // getManualTargetsToDelete must leave it out.
        db.manualTargetsDao().insert(ManualTarget(UUID.randomUUID().toString(), 1, "{}", deleteDate = Date(), renameDate = null, synced = true))
        assertEquals(emptyList<ManualTarget>(), db.manualTargetsDao().getManualTargetsToDelete())
    }
}
