/*
 * Turns a push event into a platform Notification. It first builds the tap PendingIntent from the
 * intent PushMessageIntentFactory makes, then passes the title, message, image URL and that
 * PendingIntent to the setupBasicNotification builder extension.
 */
package nl.pellatix.edition.domain.push.helper

import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import nl.pellatix.edition.cloud.messaging.model.NotificationDomainModel
import nl.pellatix.edition.cloud.messaging.notifications.helper.NotificationBuilder
import nl.pellatix.edition.ui.launcher.LauncherActivity

class NotificationBuilderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val pushMessageIntentFactory: PushMessageIntentFactory,
) : NotificationBuilder {
    override fun buildNotification(notification: NotificationDomainModel.PushEventData): Notification {

        val intent = buildPendingIntent(notification)

        // The notification is posted to the channel with this literal id. From Android 8 on, a
        // notification whose channel does not exist is not shown.
        return NotificationCompat
            .Builder(context, "NOTIFICATION_CHANNEL_ID")
            .setupBasicNotification(
                pendingIntent = intent,
                title = notification.title,
                message = notification.message,
                imageUrl = notification.imageUrl,
                context = context
            )
            .build()
    }

    private fun buildPendingIntent(notification: NotificationDomainModel.PushEventData): PendingIntent {
        val intent: Intent? =  pushMessageIntentFactory.createFromNotification(notification)

        return TaskStackBuilder.create(context).run {
            // Puts the parent chain declared for LauncherActivity in the manifest beneath the
            // target intent; if no parent is declared, nothing is added.
            addParentStack(LauncherActivity::class.java)
            // The intent is null for a None destination; the launcher is opened instead.
            addNextIntent(intent ?: Intent(context, LauncherActivity::class.java))
            // The request code is the event's hashCode, so events with different codes keep
            // separate PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras of an existing one
            // only when both the code and the intent match.
            getCompatiblePendingIntent(notification.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }
}
