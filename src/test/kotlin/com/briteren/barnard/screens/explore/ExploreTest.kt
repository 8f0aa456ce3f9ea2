package com.briteren.barnard.screens.explore

import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.R
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.datasource.cache.image.persistent.PersistentImagesCacheImpl
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.remote.UserRemoteDataSource
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.di.ApiModule
import com.briteren.barnard.di.AppModule
import com.briteren.barnard.screens.modules.explore.ExploreViewModel
import com.briteren.barnard.screens.modules.explore.catalog.CatalogFragment
import com.briteren.barnard.screens.modules.explore.categories.CategoryFragment
import com.briteren.barnard.screens.modules.explore.constellations.details.ConstellationFragment
import com.briteren.barnard.screens.modules.explore.constellations.list.ConstellationsListFragment
import com.briteren.barnard.screens.modules.explore.favoris.FavorisFragment
import com.briteren.barnard.screens.modules.explore.main.ExplorerMainFragment
import com.briteren.barnard.screens.modules.explore.objectDetails.ObjectCard1stPageFragment
import com.briteren.barnard.screens.modules.explore.objectDetails.ObjectCardFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication

/** The Explore page in the started app: its catalog tab lists the catalog that the app loads from the shipped assets. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExploreTest {
    private lateinit var activity: MainActivity

    @After
    fun closeInstrument() = StartRunner.closeInstrument(activity)

    private fun idle() = StartRunner.idle()

    private fun <T> waitFor(what: () -> T?): T = StartRunner.waitFor(what)

    /**
     * Kept so the favourites test can pause and resume the activity.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * The fragment currently placed in the main nav host, or null.
     */
    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)

    /** The started app (signed in to a new account if [signedIn]) on its Explore page, once the catalog is loaded: its catalog tab. */
    private fun exploreCatalogTab(signedIn: Boolean = false): CatalogFragment {
        AppStart.startStandIns()
        val app = StartRunner.application()
        // Signs up before the activity starts, so MainActivity starts with a user already
        // registered.
        if (signedIn) signUp(app)
        // MainActivity loads the catalog from the assets when it starts (the preferences outlive a test's database)
        val preferences = PreferencesRepository(app, MoshiBuilderSdk.builder().build())
        // Version 0 forces a reload even when the preferences kept a newer version from an earlier
        // test.
        runBlocking { preferences.saveValue(BriterenPref.catalogVersion, 0) }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // The test treats a stored catalog version of 2 as the sign that the load from assets has
        // finished.
        waitFor { runBlocking { preferences.getValue(BriterenPref.catalogVersion) }.takeIf { it == 2 } }

        // the home pager's Explore page, placed as the activity places a destination
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.main_nav_host_fragment, ExplorerMainFragment()).commitNow()
        // single() requires exactly one ExplorerMainFragment. waitFor polls until it has created
        // its CatalogFragment child.
        return waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<ExplorerMainFragment>().single()
                .childFragmentManager.fragments.filterIsInstance<CatalogFragment>().firstOrNull()
        }
    }

    /**
     * Registers a new account with password "secret" and records the accepted terms, before
     * MainActivity is built.
     */
    private fun signUp(context: Context) = runBlocking {
        val app = AppModule()
        val moshi = app.provideMoshi()
        val retrofit = app.provideMainApi(app.provideOkHttpClient(app.provideUnauthorizedEvent()), moshi)
        val name = "explore" + System.nanoTime()
        UserRepository(
            ApiModule().provideOrionUserAPIV2(retrofit), UserManager(context), UserRemoteDataSource(ApiModule().provideOrionUserAPI(retrofit)),
            UserLocalDataSource(app.provideSharedPreference(context), moshi), PersistentImagesCacheImpl(context), PreferencesRepository(context, moshi)
        ).run { register(name, "$name@example.org", "secret", "Ada", "Star"); saveAcceptedTerms() }
    }

    /** Clicks the item at [position] of [list] (scrolled to it), or the view [id] in it. */
    private fun click(list: RecyclerView, position: Int, id: Int? = null) {
        // A RecyclerView only binds laid-out positions, so the list is scrolled first.
        // findViewHolderForAdapterPosition stays null until then, and waitFor polls for it.
        list.scrollToPosition(position)
        val item = waitFor { list.findViewHolderForAdapterPosition(position)?.itemView }
        (id?.let { item.findViewById(it) } ?: item).performClick()
    }

    @Test
    fun theCatalogTabListsTheNewObjectsBestGradedFirst() {
        val catalog = exploreCatalogTab()
        val newObjects = waitFor { catalog.explorerViewModel.newObjects.value?.takeIf { it.isNotEmpty() } }

        // Thirteen objects are expected: five solar system bodies first, then the Messier objects.
        assertEquals(listOf("moon", "mars", "jupiter", "saturn", "venus", "M1", "M13", "M31", "M42", "M45", "M51", "M57", "M81"),
            newObjects.map { it.id })
        val strip = catalog.catalogBinding.recycleViewExploreNew
        // The first card of the strip shows the id of the first new object.
        val firstCard = waitFor { (strip as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("moon", firstCard.findViewById<TextView>(R.id.textview_itemcatalog_object_id).text.toString())
    }

    @Test
    fun everyCatalogObjectOpensItsCardWithItsConstellation() {
        val catalog = exploreCatalogTab()
        val objects = waitFor { catalog.explorerViewModel.newObjects.value?.takeIf { it.isNotEmpty() } }
        var card: ObjectCardFragment? = null
        val constellations = objects.map { obj ->
            catalog.openObjetCardFragment(obj)
            // Waits for a card other than the previous one (!==), so the previous card is never
            // read by mistake.
            card = waitFor { (shown() as? ObjectCardFragment)?.takeIf { it !== card } }
            val page = waitFor { card!!.childFragmentManager.fragments.filterIsInstance<ObjectCard1stPageFragment>().firstOrNull()?.view }
            // Objects without a constellation give null, and the card's constellation text is read
            // only for the others.
            obj.constellation?.let { page.findViewById<TextView>(R.id.text_view_object_card_constellation_value).text.toString() }
        }
        // The five solar system objects map to null, and each Messier object maps to its
        // constellation.
        assertEquals(listOf(null, null, null, null, null, "Taurus", "Hercules", "Andromeda", "Orion", "Taurus", "Canes Venatici", "Lyra", "Ursa Major"),
            constellations)
    }

    @Test
    fun aCategoryButtonOpensTheListItNames() {
        val buttons = exploreCatalogTab().catalogBinding.recycleViewExploreCategories
        val names = (0 until buttons.adapter!!.itemCount).map { position ->
            buttons.scrollToPosition(position)
            // Every category position is scrolled to and bound, so all eight labels can be read.
            waitFor { buttons.findViewHolderForAdapterPosition(position)?.itemView }.findViewById<Button>(R.id.button_item_category).text.toString()
        }
        assertEquals(listOf("All", "Nebulae", "Galaxies", "Clusters", "Solar system", "Stars", "Messier", "Constellations"), names)

        click(buttons, names.indexOf("Galaxies"), R.id.button_item_category)
        val category = waitFor { shown() as? CategoryFragment }
        // ViewModelProvider(category) returns the CategoryFragment's own ExploreViewModel, whose
        // catalogUpdate holds the listed objects.
        val listed = waitFor { ViewModelProvider(category)[ExploreViewModel::class.java].catalogUpdate.value?.catalogUpdate }
        // Compared as a set, so only membership is checked, not order.
        assertEquals(setOf("M31", "M51", "M81"), listed.map { it.id }.toSet())
    }

    @Test
    fun theConstellationsButtonListsTheConstellationsAndOneOpensItsScreen() {
        val buttons = exploreCatalogTab().catalogBinding.recycleViewExploreCategories
        // Position 7 is the "Constellations" button, the last of the eight labels.
        click(buttons, 7, R.id.button_item_category)
        val list = waitFor { shown() as? ConstellationsListFragment }
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recycle_view_explore_constellations)
        // Waits until the list has exactly four rows.
        waitFor { rows.adapter?.itemCount?.takeIf { it == 4 } }

        click(rows, 0)
        val constellation = waitFor { shown() as? ConstellationFragment }
        val name = constellation.requireView().findViewById<TextView>(R.id.text_view_constellation_name).text.toString()
        // The first row opens the Cassiopeia screen.
        assertEquals(activity.getString(R.string.constellations_cassiopeia_title), name)
    }

    @Test
    fun removingTheLastFavouriteEmptiesTheFavouritesTab() {
        val catalog = exploreCatalogTab(signedIn = true)
        // The first new object, the Moon in the listing above.
        val moon = waitFor { catalog.explorerViewModel.newObjects.value?.firstOrNull() }
        // Toggles the favourite button on the Moon's card, then goes back. Called once it adds the
        // favourite, and called again it removes it.
        fun favouriteOnItsCard() {
            catalog.openObjetCardFragment(moon)
            waitFor { shown() as? ObjectCardFragment }.requireView().findViewById<android.view.View>(R.id.button_object_card_favorite).performClick()
            activity.onBackPressedDispatcher.onBackPressed()
        }
        fun favouritesTab(): List<String> {
            // Pauses and resumes the activity before each read, then shows page 1 of the Explore
            // pager and waits until its FavorisFragment is resumed.
            controller.pause().resume()
            val explore = waitFor { shown() as? ExplorerMainFragment }
            explore.binding.viewPagerExplorer.currentItem = 1
            val favourites = waitFor { explore.childFragmentManager.fragments.filterIsInstance<FavorisFragment>().firstOrNull()?.takeIf { it.isResumed } }
            idle()
            return favourites.explorerViewModel.favoritesObjects.value!!.map { it.id }
        }

        favouriteOnItsCard()
        // waitFor repeats the whole read, including the pause and resume, until the list is
        // non-empty.
        assertEquals(listOf("moon"), waitFor { favouritesTab().takeIf { it.isNotEmpty() } })
        favouriteOnItsCard()
        // After the second toggle, the read is repeated until the favourites list is empty.
        assertEquals(emptyList<String>(), waitFor { favouritesTab().takeIf { it.isEmpty() } })
    }
}
