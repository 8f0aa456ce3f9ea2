/*
 * Runs NotificationHelper under Robolectric and reads the result from the shadow
 * NotificationManager. When POST_NOTIFICATIONS is granted and the default channel exists, one
 * sendNotification call must post exactly one notification on that channel. Its content intent
 * must open MainActivity with a true notification_clicked extra. When the permission is denied,
 * the same call must post nothing.
 */
package com.briteren.barnard.notification

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import com.briteren.barnard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationHelperTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Both tests send the same title and text on the default channel with the app's notification
     * icon.
     */
    private fun send() = NotificationHelper.sendNotification(
        app, NotificationHelper.DEFAULT_CHANNEL.id, R.drawable.ic_notification, "New image", "M31 is ready"
    )

    @Test
    fun aMessageIsShownOnTheChannelAndOpensTheAppMarkedAsClicked() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The channel is created before sending, so the posted notification's channel id can be
        // compared with the default channel's id.
        NotificationHelper.createNotificationChannel(app, NotificationHelper.DEFAULT_CHANNEL.id, "Default", null)

        send()

        // single() fails the test if no notification or more than one was posted.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("briteren_notification_default", posted.channelId)
        assertEquals("M31 is ready", shadowOf(posted).contentText)
        // savedIntent is the Intent that Robolectric's PendingIntent shadow recorded, so its
        // target component and extras can be checked.
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals("com.briteren.barnard.ui.mainactivity.MainActivity", opened.component?.className)
        assertTrue(opened.getBooleanExtra("notification_clicked", false))
    }

    @Test
    fun withoutThePermissionNothingIsShown() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)

        send()

        // Nothing here creates a channel, so the empty list follows from the denied permission,
        // with the same call that posts in the other test.
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
