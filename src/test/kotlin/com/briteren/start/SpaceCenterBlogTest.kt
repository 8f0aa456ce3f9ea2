package com.briteren.start

import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.briteren.barnard.R
import com.briteren.barnard.ui.mainactivity.MainActivity
import com.briteren.testing.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The space center's blog card, tapped in the app started signed in. A class of its own, so a JVM of its own: the card
 * acts on a tap only once Compose recomposes it, which a dispatcher that an earlier test left waiting would stop (README).
 */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpaceCenterBlogTest {
    private lateinit var activity: MainActivity

    @After
    fun closeInstrument() = StartRunner.closeInstrument(activity)

    @Test
    fun aTapOnTheBlogCardOpensTheArticlesPage() {
        val page = AppStart.startOnTheSpaceCenter()
        activity = page.requireActivity() as MainActivity
        val view = page.requireView()
        val cards = view.findViewById<ComposeView>(R.id.space_center_blog_shop_compose_view).getChildAt(0) as ViewRootForTest
        fun clickable(node: SemanticsNode): List<SemanticsNode> = listOf(node).filter { SemanticsActions.OnClick in it.config } + node.children.flatMap { clickable(it) }
        clickable(cards.semanticsOwner.unmergedRootSemanticsNode).single { activity.getString(R.string.spaceCenter_articlesTitle) in AppStart.composedTexts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // past the permission requests that the home's pages start
        val opened = StartRunner.waitFor { generateSequence { shadowOf(activity.application).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
        assertEquals(listOf("https", "stargazer.example"), listOf(opened.data!!.scheme, opened.data!!.host))
    }
}
