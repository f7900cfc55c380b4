package nl.pellatix.edition.cloud.messaging.service

import com.google.firebase.messaging.RemoteMessage
import com.q42.tolbaaken.Tolbaaken

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import nl.pellatix.edition.cloud.messaging.notifications.CloudMessagesDispatcher
import nl.pellatix.edition.cloud.messaging.token.PushTokenRepository

/**
 * Service for handling received Firebase Messages.
 *
 * Received messages are passed on to the [CloudMessagesDispatcher], which handles the specifics of each message.
 */
@AndroidEntryPoint
open class CloudMessagingService : Hilt_CloudMessagingService() {
    @Inject
    lateinit var notificationDispatcher: CloudMessagesDispatcher

    @Inject
    lateinit var pushTokenRepository: PushTokenRepository

    /**
     * Upon receiving a new message, start notification procedure.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Base handling runs first; the raw payload is logged and then handed to the dispatcher,
        // which parses and shows it.
        super.onMessageReceived(remoteMessage)

        Tolbaaken.w("On Firebase Message received: ${remoteMessage.data}")
        // The body is empty, so this call has no effect.
        debugToastMessage(remoteMessage.data.toString())
        notificationDispatcher.dispatch(remoteMessage)
    }

    /**
     * Firebase calls this when the token rotates; storing it keeps later registrations on the
     * current token.
     */
    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        Tolbaaken.w("New Push token received")
        pushTokenRepository.setPushToken(refreshedToken)
    }

    private fun debugToastMessage(message: String?) {}
}
