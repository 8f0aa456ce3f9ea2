package com.briteren.testing

import android.content.Context
import android.provider.Settings
import com.briteren.barnard.core.network.interceptor.HostSelectionInterceptor
import com.briteren.barnard.core.user.UserManager
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.instruments.sdk.InstrumentConnector
import com.briteren.instruments.sdk.StellinaAPI
import com.briteren.instruments.sdk.dependencies.MoshiBuilderSdk
import com.briteren.instruments.sdk.models.StellinaContext
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.repository.InstrumentRepository
import com.briteren.instruments.utils.getDeviceID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The SDK joined the way the app's InstrumentModule joins it, pointed at the instrument stand-in
 * (stubs/instrument, reset first): [connector] and [repository] for the code under test.
 */
class InstrumentStandIn {
    val connector: InstrumentConnector
    val repository: InstrumentRepository

    init {
        // Starts the node server only if nothing listens on 18082 yet. The same port is in the
        // status URL, the control URL and the saved context below, so changing one means changing
        // all.
        StandIns.start("instrument", 18082)
        // UserManager, built below for the interceptor, builds a MasterKey and so needs the
        // AndroidKeyStore provider.
        FakeAndroidKeyStore.install()
        // Reset first, then wait for the earlier sockets to leave, so that the connection made
        // next belongs to this test.
        post("reset", "{}")
        awaitNoDevice()
        val context: Context = RuntimeEnvironment.getApplication()
        // A fixed ANDROID_ID, read back through getDeviceID for the repository below.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "ui-test")
        val moshi = MoshiBuilderSdk.builder().build()
        val preferences = PreferencesRepository(context, moshi)
        runBlocking {
            preferences.saveValue(InstrumentConnector.defaultInstrumentContext, StellinaContext.custom("127.0.0.1", 18082, 18083))
        }
        connector = InstrumentConnector(context, moshi, preferences)
        val client = OkHttpClient.Builder().readTimeout(2, TimeUnit.SECONDS)
            .addInterceptor(HostSelectionInterceptor(UserManager(context), connector)).build()
        val api = Retrofit.Builder().addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(StellinaContext.direct().baseUrl).client(client).build().create(StellinaAPI::class.java)
        repository = InstrumentRepository(context.getDeviceID(), api, connector)
    }

    fun close() = runBlocking { connector.updateConnections(null, "test end") }

    /** Waits until the sockets of earlier tests have left the stand-in, so that this one connects alone. */
    private fun awaitNoDevice() {
        // Polls every 50 ms for up to 5 s. When time runs out it returns without failing, and
        // set-up goes on.
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            // A network error throws here, and so does a missing body through !!; either way,
            // construction fails.
            val status = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:18082/v1/app/status").build())
                .execute().use { it.body!!.string() }
            // Matches the empty device list only in this exact compact JSON form.
            if (status.contains("\"connectedDevices\":[]")) return
            Thread.sleep(50)
        }
    }

    /** Calls a stand-in control route (stubs/instrument/server.js, /stand-in/...). */
    fun post(path: String, body: String) {
        // The response is closed without its status or body being read.
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:18082/stand-in/$path").post(body.toRequestBody()).build())
            .execute().close()
    }

    /**
     * Polls the repository's current instrument every 50 ms for up to 10 s and returns the first
     * one that passes check; a null instrument is skipped. On timeout it throws an AssertionError
     * naming what.
     */
    fun waitFor(what: String, check: (Instrument) -> Boolean): Instrument {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            repository.currentInstrument?.let { if (check(it)) return it }
            Thread.sleep(50)
        }
        throw AssertionError("instrument never reached: $what")
    }
}
