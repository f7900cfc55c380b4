/*
 * Creates the notification channel that push notifications use on Android 8.0 (API 26) and up.
 * ensureMainChannel passes the fixed main channel ID and the brand's full name to ensureChannel.
 * ensureChannel checks the API level, and createChannelIfNeeded then builds a high-importance
 * channel and registers it.
 */
package nl.pellatix.edition.cloud.messaging.notifications.push

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat

import javax.inject.Inject

import nl.pellatix.common.DpgBrand
import nl.pellatix.common.fullName

import org.jetbrains.annotations.VisibleForTesting

/**
 * Handler of Notification Channels for Android Version O (26) and up.
 */
class PushNotificationChannelManager @Inject constructor(
    private val dpgBrand: DpgBrand,
    private val notificationManager: NotificationManagerCompat
) {
    fun ensureMainChannel() {
        ensureChannel(NOTIFICATION_CHANNEL_ID, dpgBrand.fullName())
    }

    fun ensureChannel(channelId: String, name: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannelIfNeeded(channelId, name)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint
    @VisibleForTesting
    fun createChannelIfNeeded(channelId: String, name: String) {
        val channel = NotificationChannel(
            channelId,
            name,
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.enableLights(true)
        channel.enableVibration(false)
        channel.setShowBadge(true)

        // If this ID already exists, the platform keeps the channel's current importance and
        // behaviour settings and only updates its name.
        notificationManager.createNotificationChannel(channel)
    }

    companion object {
        /**
         * Changing this ID creates a separate channel instead of updating the old one.
         */
        private const val NOTIFICATION_CHANNEL_ID = "NOTIFICATION_CHANNEL_ID"
    }
}
