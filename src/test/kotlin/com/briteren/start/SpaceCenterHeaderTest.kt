package com.briteren.start

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.widget.NestedScrollView
import com.briteren.barnard.R
import com.briteren.barnard.ui.mainactivity.MainActivity
import com.briteren.barnard.ui.spacecenter.MyObservatoryDialogFragment
import com.briteren.testing.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The space center page scrolled to its bottom, in the app started signed in. A class of its own, so a JVM of its own:
 * the observatories header follows the scroll only once Compose recomposes it (README).
 */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpaceCenterHeaderTest {
    private lateinit var activity: MainActivity

    @After
    fun closeInstrument() = StartRunner.closeInstrument(activity)

    @Test
    fun scrollingThePageToItsBottomOpensTheObservatoriesHeaderWhoseSettingsOpenTheSheet() {
        val page = AppStart.startOnTheSpaceCenter()
        activity = page.requireActivity() as MainActivity
        val scroll = page.requireView().findViewById<NestedScrollView>(R.id.scroll_view_space_center)
        val header = page.requireView().findViewById<ComposeView>(R.id.space_center_header_container)
        // the settings icon of the header's title bar, when it shows within the header, drawn as a device's frames draw it
        // (a drawing lays the Compose content out; Robolectric draws no frames)
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("icon") == true }
                ?: node.children.firstNotNullOfOrNull { find(it) }
        fun settings(): SemanticsNode? {
            header.draw(Canvas(Bitmap.createBitmap(header.width, header.height, Bitmap.Config.ARGB_8888)))
            return (header.getChildAt(0) as? ViewRootForTest)?.let { find(it.semanticsOwner.unmergedRootSemanticsNode) }
                ?.takeIf { it.boundsInWindow.height > 0 && it.boundsInWindow.top >= 0 && it.boundsInWindow.bottom <= header.height }
        }
        // the page holds more than the window shows, and at its top the title bar is folded away
        StartRunner.waitFor { (header.getChildAt(0) as? ViewRootForTest)?.takeIf { scroll.getChildAt(0).height > scroll.height } }
        StartRunner.idle(1_000)
        assertNull(settings())
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        assertEquals(scroll.getChildAt(0).bottom, scroll.height + scroll.scrollY)
        // at its bottom the title bar unfolds (an animation: the looper's clock goes on), and its settings icon opens the
        // observatory sheet
        val icon = (1..50).firstNotNullOfOrNull { StartRunner.idle(100); settings() } ?: throw AssertionError("no settings icon")
        icon.parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        StartRunner.waitFor { page.childFragmentManager.findFragmentByTag(MyObservatoryDialogFragment.FRAG_NAME)?.takeIf { it.isAdded } }
    }
}
