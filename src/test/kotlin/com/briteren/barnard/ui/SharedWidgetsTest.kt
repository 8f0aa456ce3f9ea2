/*
 * Exercises shared UI widgets under Robolectric: the toolbar, the loading dialog, the
 * middle-ellipsis text helper and the list divider decoration. Each test builds a fresh activity
 * through activity(), attaches the widget under test, drives it through its public calls and
 * checks visibility, dialog state or computed offsets. No state is shared between tests. The
 * toolbar test depends on the order of its build calls, because each build replaces the setup left
 * by the one before.
 */
package com.briteren.barnard.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briteren.barnard.R
import com.briteren.barnard.ui.component.DividerItemDecorator
import com.briteren.barnard.ui.component.middleEllipsis
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.ui.loader.LoadingDialog
import com.briteren.barnard.ui.toolbar.CustomToolbar
import com.briteren.barnard.ui.toolbar.ToolbarType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class SharedWidgetsTest {

    /**
     * Creates a bare activity on each call, then applies the app theme so that widgets constructed
     * afterwards with this context resolve its attributes.
     */
    private fun activity(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).create().get().apply {
            setTheme(R.style.Theme_Singularity)
        }

    @Test
    fun toolbarShowsTheButtonsOfItsTypeAndBackFinishesTheActivity() {
        val activity = activity()
        val toolbar = CustomToolbar(activity)
        activity.setContentView(toolbar)
        // BACK_AND_RIGHT_BUTTON shows exactly one right button, and the second right button stays
        // hidden.
        toolbar.build(activity, "Title", ToolbarType.BACK_AND_RIGHT_BUTTON)
        assertEquals(View.VISIBLE, toolbar.binding.customToolbarRightButton.visibility)
        assertEquals(View.GONE, toolbar.binding.customToolbarRightSecondButton.visibility)
        assertEquals("Title", toolbar.binding.customToolbarTitle.text.toString())
        // a second build with another type fully replaces the buttons
        toolbar.build(activity, ToolbarType.NONE)
        assertEquals(View.GONE, toolbar.binding.customToolbarBackButton.visibility)
        // After a BACK build, clicking the back button finishes the host activity, which
        // isFinishing reports at once.
        toolbar.build(activity, ToolbarType.BACK)
        toolbar.binding.customToolbarBackButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loadingDialogShowsItsOverlayAgainAfterDismiss() {
        val dialog = LoadingDialog(activity())
        dialog.showLoadingDialog()
        assertTrue(dialog.isShowing())
        dialog.dismiss()
        assertFalse(dialog.isShowing())
        // the reused view is detached from the first dialog, so it can be shown again
        dialog.showLoadingDialog()
        assertTrue(dialog.isShowing())
    }

    @Test
    fun loadingDialogShownTwiceIsGoneAfterOneDismiss() {
        val dialog = LoadingDialog(activity())
        // Two shows come before one dismiss. The check covers every dialog Robolectric recorded,
        // so a second dialog left open by the repeated show would fail it.
        dialog.showLoadingDialog()
        dialog.showLoadingDialog()
        dialog.dismiss()
        assertEquals(emptyList<Any>(), ShadowDialog.getShownDialogs().filter { it.isShowing })
    }

    @Test
    fun middleEllipsisKeepsBothEndsOfWhatDoesNotFit() {
        // The check fits at most ten characters. "Observation_2024_01234" has 22, so the result
        // keeps five leading and four trailing characters around the ellipsis, making exactly ten.
        // When nothing fits, only the ellipsis is returned.
        val fitsTen = { s: String -> s.length <= 10 }
        assertEquals("short", middleEllipsis("short", fitsTen))
        assertEquals("Obser…1234", middleEllipsis("Observation_2024_01234", fitsTen))
        assertEquals("…", middleEllipsis("abc", { false }))
    }

    @Test
    fun eventDividersStandBetweenItemsOnly() {
        val activity = activity()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(FrameLayout(activity).apply { minimumWidth = 100; minimumHeight = 10 }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                override fun getItemCount() = 3
            }
            // The drawable's intrinsic width of 4 is the offset each divider adds.
            addItemDecoration(DividerItemDecorator(ShapeDrawable().apply { intrinsicWidth = 4 }))
        }
        activity.setContentView(list)
        list.measure(1000, 100)
        list.layout(0, 0, 1000, 100)
        // Asks the decoration for the offsets of each laid-out child. With three items, the first
        // two get 4 on the right and the last gets 0, so no divider trails the list.
        val offsets = (0 until list.childCount).map { i ->
            Rect().also { list.getItemDecorationAt(0).getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) }.right
        }
        assertEquals(listOf(4, 4, 0), offsets)
    }
}
