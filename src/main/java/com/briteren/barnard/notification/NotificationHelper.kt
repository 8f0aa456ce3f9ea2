/*
 * Posts notifications that reopen MainActivity when tapped, and handles the POST_NOTIFICATIONS
 * permission. Channels are registered through createNotificationChannel. buildNotification
 * assembles the content and the tap intent from generateIntent. sendNotification posts the result
 * immediately or after a delay, but only once the permission is confirmed. checkPermission asks an
 * activity's user for the permission through the launcher from getRequestPermissionLauncher.
 */
package com.briteren.barnard.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresPermission
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.briteren.barnard.R
import com.briteren.barnard.ui.mainactivity.MainActivity

object NotificationHelper {

    const val OLD_NOTIFICATION_CHANNEL = "singularity_notification_channel_id"

    /**
     * Holds string resources rather than text, so whoever registers the channel must resolve them
     * first, since createNotificationChannel takes plain strings.
     */
    val DEFAULT_CHANNEL = BriterenNotificationChannel(
        id = "briteren_notification_default",
        title = R.string.briteren_notification_default_title,
    )

    val NOTIFICATION_CHANNELS = listOf(DEFAULT_CHANNEL)

    data class BriterenNotificationChannel(
        val id: String,
        @StringRes val title: Int,
        @StringRes val description: Int? = null,
    )

    /**
     * Uses IMPORTANCE_HIGH, so this channel's notifications can show as heads-up. Calling again
     * with an existing id updates the name and description, but the system keeps the first
     * importance.
     */
    fun createNotificationChannel(context: Context, channelId: String, name: String, description: String?) {
        val channel = NotificationChannel(
            channelId,
            name,
            NotificationManager.IMPORTANCE_HIGH
        )

        if (description != null) channel.description = description

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(channel)
    }

    fun generateIntent(context: Context): Intent =
        Intent(context, MainActivity::class.java)
            .apply {
                // Brings an existing MainActivity to the front instead of stacking a new copy, and
                // the extra lets it tell a tap apart from a normal launch.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                putExtra("notification_clicked", true)
            }

    /**
     * Returns the builder unbuilt so callers can adjust it. A tap opens generateIntent's intent
     * and dismisses the notification, and PRIORITY_HIGH matches the channel importance on devices
     * without channels.
     */
    fun buildNotification(
        context: Context,
        channelId: String,
        @DrawableRes icon: Int,
        title: String,
        message: String
    ): NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
        .setContentTitle(title)
        .setContentText(message)
        .setSmallIcon(icon)
        .setContentIntent(
            PendingIntent.getActivity(
                context,
                0,
                generateIntent(context),
                PendingIntent.FLAG_IMMUTABLE
            )
        )
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_HIGH)


    @RequiresPermission(Manifest.permission.POST_NOTIFICATIONS)
    fun sendNotification(
        context: Context,
        channelId: String,
        @DrawableRes icon: Int,
        title: String,
        message: String,
        delay: Long? = null,
    ): Handler? {
        // The annotation only warns callers at build time, so the grant is checked again here.
        // Without it nothing is posted and null is returned.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val builder = buildNotification(context, channelId, icon, title, message)

            if (delay != null) {
                // Runs on the main looper, and the returned handler lets the caller drop the
                // pending post with removeCallbacksAndMessages(null) before the delay ends.
                val handler = Handler(Looper.getMainLooper())

                handler.postDelayed({
                    with(NotificationManagerCompat.from(context)) {
                        // The id is fixed at 101, so a newer notification replaces one that is
                        // still showing.
                        notify(101, builder.build())
                    }
                }, delay)

                return handler
            } else {
                with(NotificationManagerCompat.from(context)) {
                    notify(101, builder.build())
                }
            }
        }

        return null
    }


    fun getRequestPermissionLauncher(
        context: AppCompatActivity,
        block: (isGranted: Boolean) -> Unit
    ): ActivityResultLauncher<String> =
        context.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            block(isGranted)
        }


    /**
     * Asks only when the permission is not yet granted, and the answer is discarded, so callers
     * learn the outcome by checking the permission again.
     */
    fun checkPermission(context: AppCompatActivity) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val requestPermissionLauncher =
                getRequestPermissionLauncher(context) { isGranted ->
                    // the result is ignored
                }

            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
