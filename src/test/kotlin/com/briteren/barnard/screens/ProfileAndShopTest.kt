package com.briteren.barnard.screens

import android.content.Context
import androidx.room.Room
import com.briteren.barnard.BuildConfig
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.datasource.cache.image.persistent.PersistentImagesCacheImpl
import com.briteren.barnard.data.datasource.local.AppDatabase
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.remote.UserRemoteDataSource
import com.briteren.barnard.data.repository.ObservationImageRepository
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.data.repository.store.ShopRepository
import com.briteren.barnard.di.ApiModule
import com.briteren.barnard.di.AppModule
import com.briteren.barnard.domain.converters.profile.ProfileConverter
import com.briteren.barnard.domain.usecase.FormatUsedSpaceUseCase
import com.briteren.barnard.domain.usecase.store.GetAccessoriesUseCase
import com.briteren.barnard.screens.modules.profile.display.ProfileViewModel
import com.briteren.barnard.screens.modules.profile.display.adapter.ObservationFolderDataModel
import com.briteren.barnard.screens.modules.profile.display.adapter.ObservationImageDataModel
import com.briteren.barnard.screens.modules.shop.page.ShopViewModel
import com.briteren.barnard.screens.modules.shop.page.adapter.StoreProductDataModel
import com.briteren.barnard.screens.modules.shop.page.adapter.StoreProductPromotionalDataModel
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.testing.FakeAndroidKeyStore
import com.briteren.testing.StandIns
import com.briteren.testing.StartRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/** The profile page and the shop through their view models, as the screens join them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileAndShopTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val app = AppModule()
    private val moshi = app.provideMoshi()
    private val retrofit = app.provideMainApi(app.provideOkHttpClient(app.provideUnauthorizedEvent()), moshi)
    private val apis = ApiModule()
    /**
     * A plain client, separate from the one behind retrofit, used only by post() to seed the
     * backend.
     */
    private val http = OkHttpClient()
    /**
     * Set in setUp, so every test gets new instances.
     */
    private lateinit var local: UserLocalDataSource
    private lateinit var users: UserRepository
    private lateinit var db: AppDatabase
    /**
     * JUnit builds a new instance for each test, so each test registers its own account under a
     * new name.
     */
    private val name = "nova" + System.nanoTime()

    @Before
    fun setUp() {
        StandIns.start("backend", 18080)
        FakeAndroidKeyStore.install()
        local = UserLocalDataSource(app.provideSharedPreference(context), moshi)
        users = UserRepository(
            apis.provideOrionUserAPIV2(retrofit), UserManager(context), UserRemoteDataSource(apis.provideOrionUserAPI(retrofit)),
            local, PersistentImagesCacheImpl(context), PreferencesRepository(context, moshi)
        )
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        // Blocks until registration returns, so the tests start with a signed-up user.
        runBlocking { users.register(name, "$name@example.org", "secret", "Ada", "Nova") }
    }

    @After
    fun tearDown() = db.close()

    /** Runs the main looper (where the view models post) until [read] gives a value. */
    private fun <T> shown(read: () -> T?): T {
        // Polls every 20 ms. read() is tried after each idle, so a value posted by the latest idle
        // is seen. Once 20,000 ms pass with read() still null, check throws
        // IllegalStateException("nothing shown").
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            StartRunner.idle()
            read()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "nothing shown" }
            Thread.sleep(20)
        }
    }

    /**
     * Posts to BACKEND_URL + path. The token is set as the raw Authorization header only when one
     * is given. Any non-2xx response fails with the path and the HTTP code. use closes the
     * response.
     */
    private fun post(path: String, body: okhttp3.RequestBody, token: String? = null) {
        val request = Request.Builder().url(BuildConfig.BACKEND_URL + path).post(body)
        token?.let { request.header("Authorization", it) }
        http.newCall(request.build()).execute().use { check(it.isSuccessful) { "$path: ${it.code}" } }
    }

    @Test
    fun theProfilePageShowsTheUserAndTheStorageAndImagesTheBackendKeeps() = runBlocking {
        // a capture of M 42 that the user saved from another device: 3 MB on the backend
        val userId = users.getUserId()
        // The metadata declares a 3,000,000-byte JPEG for target "M 42", owned by the registered
        // user's id.
        val data = """{"profile":$userId,"index":0,"stacking_count":12,"app_date":"2026-12-01T22:00:00Z",
            "image":{"width":3,"height":2,"size":3000000,"format":"JPEG"},
            "observation":{"observation_id":"obs-1","profile":$userId,"device":"tablet","instrument":"vespera","boot_count":3,
              "instrument_version":"2.1","latitude":43.6,"longitude":3.9,"instrument_date":"2026-12-01T21:00:00Z",
              "target":"M 42","start_date":"2026-12-01T21:00:00Z"},
            "capture":{"capture_id":"cap-1","type":"observation","observation":"obs-1","has_stacking":true,"lack_of_stars_count":0,
              "roundness_error_count":0,"matching_error_count":0,"fit_error_count":0,"bad_registration_count":0,"other_error_count":0}}"""
        // Multipart upload: a "data" part with the JSON and no filename, plus an "image" part of
        // 3,000,000 zero bytes. It is sent with the user's token.
        post("profiles/$userId/observationImages/", MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("data", null, data.toRequestBody("application/json".toMediaType()))
            .addFormDataPart("image", "m42.jpg", ByteArray(3_000_000).toRequestBody("image/jpeg".toMediaType()))
            .build(), users.getToken())

        val cache = PersistentImagesCacheImpl(context)
        val images = ObservationImageRepository(Dispatchers.IO, cache, apis.provideOrionObservationAPI(retrofit),
            db.observationImageDao(), db.profileStorageDao(), moshi, local)
        // Pulls the uploaded image from the backend into the database before the view model reads
        // it.
        images.synchronize()
        val viewModel = ProfileViewModel(users, ProfileConverter(cache, FormatUsedSpaceUseCase(), Dispatchers.IO), images)
        viewModel.getUser()
        viewModel.initPage()

        assertEquals(name, shown { viewModel.currentUserNameViewState.value })
        val page = shown { viewModel.profileViewState.value }
        // The 3,000,000 bytes of the one uploaded image show as 3 MB.
        assertEquals("3 MB / 200 MB", page.storageUsed)
        assertEquals(1, page.storageProgress)
        assertEquals(ProfileViewModel.ListViewMode.FOLDER, page.displayMode)
        // Folder mode groups the images by object, giving one "M 42" folder holding one picture.
        assertEquals(listOf("M 42" to 1), page.observationImages.map { (it as ObservationFolderDataModel).let { f -> f.objectName to f.pictureNumber } })

        // the view option shows the images one by one
        viewModel.updateViewMode()
        // Waits until the state switches to LIST, since the FOLDER page stays in the value until
        // the new one is posted.
        val list = shown { viewModel.profileViewState.value?.takeIf { it.displayMode == ProfileViewModel.ListViewMode.LIST } }
        // The image came from the backend, so its row is marked as synchronized.
        assertEquals(listOf("M 42" to true), list.observationImages.map { (it as ObservationImageDataModel).let { i -> i.objectName to i.isSync } })
    }

    @Test
    fun theShopListsTheInstrumentsAccessoriesTheBackendServesPromotedFirst() = runBlocking {
        val json = "application/json".toMediaType()
        // Builds an accessory body whose link ends with its id. promotion is spliced in as raw
        // JSON, or null.
        fun accessory(id: String, title: String, promotion: String?) = """{"id":"$id","language":"en","instrument":"vespera",
            "title":"$title","type":"filter","subtitle":null,"link":"https://shop.example/$id","in_stock":true,
            "image_updated_at":"2026-11-01T10:00:00Z","promotion":$promotion}""".toRequestBody(json)
        // Ids carry this test's name, so this test's rows can be told apart from other accessories
        // on the shared backend.
        post("accessories/", accessory("tripod-$name", "Tripod", null))
        post("accessories/", accessory("filter-$name", "Dual band filter", """{"promotion_percent":15,"header_size":"promotion"}"""))
        // This one is for another instrument and leaves out subtitle, link and promotion, so it
        // must not appear on the vespera page.
        post("accessories/", """{"id":"case-$name","language":"en","instrument":"stellina","title":"Case","type":"bag",
            "in_stock":true,"image_updated_at":"2026-11-01T10:00:00Z"}""".toRequestBody(json))

        val shop = ShopRepository(local, moshi, apis.provideOrionStoreAPI(retrofit), db.storeAccessoriesDao(), Dispatchers.IO)
        shop.synchronize()
        val viewModel = ShopViewModel(GetAccessoriesUseCase(shop, Dispatchers.IO))
        viewModel.getStorePage("vespera", Locale.getDefault())

        val page = shown { viewModel.uiViewState.value } as ShopViewModel.StoreViewState.Success
        // Keeps this test's rows, matched by a product URL ending with the name. Rows that are not
        // plain products are read as promotional ones.
        val mine = page.storeList.filter { (it as? StoreProductDataModel)?.productUrl?.endsWith(name) ?: (it as StoreProductPromotionalDataModel).productUrl.endsWith(name) }
        // The promoted filter comes before the tripod, and the stellina case is absent.
        assertEquals(listOf("Dual band filter", "Tripod"), mine.map { (it as? StoreProductPromotionalDataModel)?.name ?: (it as StoreProductDataModel).name })
        assertEquals(15, (mine[0] as StoreProductPromotionalDataModel).promotion)
        // The query value is the tripod's image_updated_at instant, given as milliseconds since
        // the Unix epoch.
        assertEquals(BuildConfig.BACKEND_URL + "accessories/tripod-$name/image/?imageUpdateDate=1793527200000", (mine[1] as StoreProductDataModel).imageUrl)

        // an instrument the shop has nothing for
        val none = ShopViewModel(GetAccessoriesUseCase(shop, Dispatchers.IO))
        // A fresh view model asked for an instrument with no accessories ends in the Empty state.
        none.getStorePage("other", Locale.getDefault())
        assertEquals(ShopViewModel.StoreViewState.Empty, shown { none.uiViewState.value })
    }
}
