package com.briteren.testing

import android.app.Application
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.Choreographer
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.lifecycle.ViewModelProvider
import com.briteren.barnard.ui.component.widget.InstrumentConnectorViewModel
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.kaa.AAPlus
import com.briteren.instruments.sdk.InstrumentConnector
import com.briteren.instruments.sdk.dependencies.MoshiBuilderSdk
import com.briteren.instruments.sdk.models.StellinaContext
import java.io.File
import java.lang.reflect.Method
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.runners.model.FrameworkMethod
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycle
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.shadows.ShadowSystemClock

/**
 * Robolectric with the host's key store in place before the application is made: the app's
 * user stores open an AndroidKeyStore key while SingularityApplication is injected.
 */
class StartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        FakeAndroidKeyStore.install()
        // The native astronomy library binds to one class loader per JVM: it and AAPlus stay in the
        // test JVM's loader, shared by the app in Robolectric and the plain tests that call it.
        System.loadLibrary("AA-lib")
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquireClass(AAPlus::class.java).build()

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = FreshComposeDispatcher::class.java

    /**
     * Compose's main dispatcher (`AndroidUiDispatcher.Main`, which runs the snapshot notifications and the
     * recompositions) is made once per JVM and outlives a test in Robolectric's sandbox, but the main looper's message
     * and the choreographer's frame callback that it had scheduled don't: Robolectric drops them as the test ends, and
     * the dispatcher, which schedules again only once they have run, would hold every later dispatch of the class's
     * next tests (their screens no longer recompose). Before each test, what it still waits for is posted again.
     */
    class FreshComposeDispatcher : DefaultTestLifecycle() {
        override fun beforeTest(method: Method) {
            super.beforeTest(method)
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
            val callback = field("dispatchCallback").get(dispatcher)
            if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) (field("handler").get(dispatcher) as Handler).post(callback as Runnable)
            if (field("scheduledFrameDispatch").getBoolean(dispatcher)) dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        }
    }

    /** The phone's geocoding service: Robolectric's Geocoder finds nothing, the stand-in (stubs/geocoder) looks places up. */
    override fun getExtraShadows(method: FrameworkMethod): Array<Class<*>> = super.getExtraShadows(method) + GeocoderStandIn::class.java

    companion object {
        /**
         * The application from the manifest, made on first use (the test class says
         * `@LazyApplication(LazyLoad.ON)`) once the host has the android_id that every device has.
         */
        fun application(): Application {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-host")
            // the instrument the app connects to: the stand-in (as chosen in the app's instrument settings), saved
            // before the application is made, in the files of its data dir (Robolectric's <package>-dataDir)
            val files = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("com.briteren.barnard-dataDir").toFile(), "files")
            val host = object : ContextWrapper(RuntimeEnvironment.systemContext) {
                override fun getApplicationContext() = this
                override fun getFilesDir() = files
            }
            runBlocking {
                PreferencesRepository(host, MoshiBuilderSdk.builder().build())
                    .saveValue(InstrumentConnector.defaultInstrumentContext, StellinaContext.custom("127.0.0.1", 18082, 18083))
            }
            return RuntimeEnvironment.getApplication()
        }

        /** Runs [step] (the test's turn of the main looper) for [millis], so that the work the screens started ends, then closes the instrument. */
        fun settleThenCloseInstrument(activity: ComponentActivity, millis: Long, step: () -> Unit) {
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) step()
            closeInstrument(activity)
        }

        /**
         * Runs the main looper's work that falls due within [millis] of its clock, as its `idle()` (0) or `idleFor` does,
         * but a task at a time and for a second of frames at most past that: each frame of an animation that never ends
         * moves the clock on and asks for the next one, so the looper's own idling would never end.
         */
        fun idle(millis: Long = 0) {
            val looper = shadowOf(Looper.getMainLooper())
            val end = SystemClock.uptimeMillis() + millis
            while (SystemClock.uptimeMillis() < end + 1_000) {
                val next = looper.nextScheduledTaskTime.toMillis()
                if (looper.isIdle && (next == 0L || next > end)) break
                looper.runOneTask()
            }
            if (SystemClock.uptimeMillis() < end) ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()))
        }

        /** Runs the main looper until [read] gives a value, for 10 s at most (the app's IO work runs on its own threads). */
        fun <T> waitFor(read: () -> T?): T {
            repeat(200) {
                idle()
                read()?.let { return it }
                Thread.sleep(50)
            }
            throw AssertionError("timed out")
        }

        /** Closes the app's instrument connection, which would outlive the test and keep the stand-in's control. */
        fun closeInstrument(activity: ComponentActivity) {
            val viewModel = ViewModelProvider(activity)[InstrumentConnectorViewModel::class.java]
            val connector = InstrumentConnectorViewModel::class.java.getDeclaredField("instrumentConnector")
                .apply { isAccessible = true }.get(viewModel) as InstrumentConnector
            runBlocking { connector.updateConnections(null, "test end") }
        }
    }
}
