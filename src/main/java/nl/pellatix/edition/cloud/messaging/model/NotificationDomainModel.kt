/*
 * Models each cloud message after parsing as one of three kinds, and each kind names a
 * notification destination. All kinds are Parcelable through @Parcelize, so a model can be put
 * into an Intent or Bundle.
 */
package nl.pellatix.edition.cloud.messaging.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * A received cloud message as the app understands it: a push event to show, a published edition,
 * or a message that could not be read.
 */
sealed class NotificationDomainModel : Parcelable {
    /**
     * Only PushEventData takes this from its own data; the other two kinds always answer None.
     */
    abstract val notificationDestination: NotificationDestinationDomainModel

    @Parcelize
    data class PushEventData(
        val additionalParams: String,
        val title: String,
        val message: String,
        val sentTime: Long,
        val imageUrl: String,
        val tags: String,
        val resNotificationId: String,
        val recoPushId: String,
        override val notificationDestination: NotificationDestinationDomainModel,
    ) : NotificationDomainModel()

    @Parcelize
    data class EditionPublished(
        val id: String,
        val title: String,
        val message: String,
        val url: String,
    ) : NotificationDomainModel() {
        override val notificationDestination: NotificationDestinationDomainModel
            get() = NotificationDestinationDomainModel.None
    }

    @Parcelize
    data class InvalidNotification(val rawMessage: String) : NotificationDomainModel() {
        override val notificationDestination: NotificationDestinationDomainModel
            get() = NotificationDestinationDomainModel.None
    }
}
