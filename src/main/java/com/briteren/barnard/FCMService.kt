/*
 * Handles Firebase Cloud Messaging callbacks. New tokens are uploaded through the device
 * repository, and each incoming message either becomes a system notification or triggers
 * repository refreshes. A message whose data has "type" equal to "notification" takes the
 * notification path, which reads channel, title and body from the notification payload. Any other
 * data message is matched entry by entry against known event names. Network work runs on a shared
 * IO scope tied to a SupervisorJob, which onDestroy cancels, so pending uploads and syncs stop
 * with the service.
 */
package com.briteren.barnard

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.briteren.barnard.data.repository.DeviceInstrumentRepository
import com.briteren.barnard.data.repository.ObservationImageRepository
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.notification.NotificationHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class FCMService : Hilt_FCMService() {
    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var observationImageRepository: ObservationImageRepository

    @Inject
    lateinit var deviceRepository: DeviceInstrumentRepository

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the others or the scope
     * itself.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(
            Dispatchers.IO + job
    )

    override fun onNewToken(token: String) {
        Timber.i("Refreshed token")
        // A failed token upload is logged. Nothing here retries it, so the backend keeps the old
        // token until the next refresh.
        scope.launch {
            try {
                deviceRepository.sendNotificationToken(token)
            } catch (e: Exception) {
                Timber.e(e, "Failed to send notification token")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // A message with an empty data map is only logged, even if it carries a notification
        // payload.
        if (remoteMessage.data.isNotEmpty()) {

            val isNotification = "notification" == remoteMessage.data["type"]

            if (isNotification) {
                // When the notification payload is missing, nothing is shown.
                remoteMessage.notification?.let { notification ->
                    val channel = notification.channelId ?: NotificationHelper.DEFAULT_CHANNEL.id
                    // A localization key that names a string resource wins over the literal title.
                    // The app name is used only when neither gives a title.
                    val title = localized(notification.titleLocalizationKey)
                            ?: notification.title ?: getString(R.string.app_name)
                    // The body falls back to an empty string, so the notification is still posted
                    // without text.
                    val content = localized(notification.bodyLocalizationKey)
                            ?: notification.body ?: ""

                    NotificationHelper.sendNotification(this, channel, R.drawable.ic_notification, title, content)
                }
            } else {
                Timber.i("Remote message received with data")
                // Dispatch goes by entry value, not key. For example, data {"event":
                // "image.userObservationChanged"} launches one sync, and two entries with that
                // value launch two. Unknown values are only logged.
                remoteMessage.data.entries.forEach {
                    Timber.i("${it.value}")

                    // The profile refresh is called directly on the calling thread, outside the
                    // scope. The sync is launched on the IO scope, and its failures are dropped
                    // without logging.
                    when (it.value) {
                        "profile.profileModified" -> userRepository.fetchRemoteUser()
                        "image.userObservationChanged"
                        -> scope.launch {
                            try {
                                observationImageRepository.synchronize()
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                }
            }
        } else {
            Timber.i("Remote message received with no data")
        }
    }

    private fun localized(key: String?): String? {
        if (key == null) return null
        // getIdentifier returns 0 when no string resource has this name, and that becomes null so
        // the caller falls back to the literal text.
        val id = resources.getIdentifier(key, "string", packageName)
        if (id == 0) return null
        return getString(id)
    }

    companion object
}
