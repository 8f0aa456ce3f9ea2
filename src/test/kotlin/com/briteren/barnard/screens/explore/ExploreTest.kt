package com.briteren.barnard.screens.explore

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.R
import com.briteren.barnard.screens.modules.explore.catalog.CatalogFragment
import com.briteren.barnard.screens.modules.explore.main.ExplorerMainFragment
import com.briteren.barnard.ui.mainactivity.MainActivity
import com.briteren.core.preferences.BriterenPref
import com.briteren.core.preferences.PreferencesRepository
import com.briteren.instruments.sdk.dependencies.MoshiBuilderSdk
import com.briteren.start.AppStart
import com.briteren.testing.StartRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The Explore page in the started app: its catalog tab lists the catalog that the app loads from the shipped assets. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExploreTest {
    private lateinit var activity: MainActivity

    @After
    fun closeInstrument() = StartRunner.closeInstrument(activity)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> waitFor(what: () -> T?): T {
        repeat(200) {
            idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theCatalogTabListsTheNewObjectsBestGradedFirst() {
        AppStart.startStandIns()
        val app = StartRunner.application()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity loads the catalog from the assets when it starts
        val preferences = PreferencesRepository(app, MoshiBuilderSdk.builder().build())
        waitFor { runBlocking { preferences.getValue(BriterenPref.catalogVersion) }.takeIf { it == 2 } }

        // the home pager's Explore page, placed as the activity places a destination
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.main_nav_host_fragment, ExplorerMainFragment()).commitNow()
        val catalog = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<ExplorerMainFragment>().single()
                .childFragmentManager.fragments.filterIsInstance<CatalogFragment>().firstOrNull()
        }
        val newObjects = waitFor { catalog.explorerViewModel.newObjects.value?.takeIf { it.isNotEmpty() } }

        assertEquals(listOf("moon", "mars", "jupiter", "saturn", "venus", "M1", "M13", "M31", "M42", "M45", "M51", "M57", "M81"),
            newObjects.map { it.id })
        val strip = catalog.catalogBinding.recycleViewExploreNew
        val firstCard = waitFor { (strip as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("moon", firstCard.findViewById<TextView>(R.id.textview_itemcatalog_object_id).text.toString())
    }
}
