/*
 * Builds the session's media notification by extending DefaultMediaNotificationProvider. The small
 * icon comes from the module's settings, and the buttons come from a command provider instead of
 * the commands the player reports. The icon is set once during construction, so settings changes
 * made afterwards do not reach it.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.notification

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.CommandButton
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession
import com.google.common.collect.ImmutableList
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioSettings
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.MediaSessionAvailableCommandProvider

/**
 * An [DefaultMediaNotificationProvider] that is settings aware so it can serve the correct media notification icon
 *
 * The media buttons in the notification are limited to the commands given by [notificationCommandProvider]
 */
@OptIn(UnstableApi::class)
internal class MediaNotificationProvider(
    private val context: Context,
    private val module: AmaliaPlayerModernAudioModule,
    private val notificationCommandProvider: MediaSessionAvailableCommandProvider,
) :
    DefaultMediaNotificationProvider(context) {

    /**
     * Read from the module once, when the object is constructed.
     */
    private val settings: AmaliaPlayerModernAudioSettings = module.settings

    init {
        // Runs after the superclass constructor, so the default small icon is replaced before any
        // notification is built.
        setSmallIcon(settings.getMediaNotificationIcon())
    }

    override fun getMediaButtons(
        session: MediaSession,
        playerCommands: Player.Commands,
        customLayout: ImmutableList<CommandButton>,
        showPauseButton: Boolean,
    ): ImmutableList<CommandButton> {
        // The playerCommands argument is ignored and replaced by the provider's set. A command the
        // player supports gets a button only if the provider returns it, while customLayout and
        // showPauseButton pass through unchanged.
        return super.getMediaButtons(
            session,
            notificationCommandProvider.getPlayerCommandsForMediaNotification(),
            customLayout,
            showPauseButton,
        )
    }
}
