package com.briteren.barnard.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briteren.barnard.R
import com.briteren.barnard.ui.component.middleEllipsis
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

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class SharedWidgetsTest {

    private fun activity(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).create().get().apply {
            setTheme(R.style.Theme_Singularity)
        }

    @Test
    fun toolbarShowsTheButtonsOfItsTypeAndBackFinishesTheActivity() {
        val activity = activity()
        val toolbar = CustomToolbar(activity)
        activity.setContentView(toolbar)
        toolbar.build(activity, "Title", ToolbarType.BACK_AND_RIGHT_BUTTON)
        assertEquals(View.VISIBLE, toolbar.binding.customToolbarRightButton.visibility)
        assertEquals(View.GONE, toolbar.binding.customToolbarRightSecondButton.visibility)
        assertEquals("Title", toolbar.binding.customToolbarTitle.text.toString())
        // a second build with another type fully replaces the buttons
        toolbar.build(activity, ToolbarType.NONE)
        assertEquals(View.GONE, toolbar.binding.customToolbarBackButton.visibility)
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
    fun middleEllipsisKeepsBothEndsOfWhatDoesNotFit() {
        val fitsTen = { s: String -> s.length <= 10 }
        assertEquals("short", middleEllipsis("short", fitsTen))
        assertEquals("Obser…1234", middleEllipsis("Observation_2024_01234", fitsTen))
        assertEquals("…", middleEllipsis("abc", { false }))
    }
}
