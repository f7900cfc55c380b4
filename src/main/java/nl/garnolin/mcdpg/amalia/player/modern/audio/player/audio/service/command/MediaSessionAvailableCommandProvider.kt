/*
 * Builds the command sets a media session advertises. The notification gets a small player command
 * set, and the Android Auto set extends media3's default session and library commands with one
 * session command per custom action. Both custom command sets come from the same mapper, so their
 * action ids match what the mapper later decodes.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command

import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommands
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomAction
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomActionSessionCommandMapper

public class MediaSessionAvailableCommandProvider(
    private val customActionSessionCommandMapper: MediaCustomActionSessionCommandMapper,
) {
    /**
     * The set is exactly play/pause, reading the current item and seeking within it, so
     * controllers using this set see no skip or playlist commands.
     */
    @OptIn(UnstableApi::class)
    public fun getPlayerCommandsForMediaNotification(): Player.Commands =
        Player.Commands.Builder().addAll(
            Player.COMMAND_PLAY_PAUSE,
            Player.COMMAND_GET_CURRENT_MEDIA_ITEM,
            Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
        ).build()

    @OptIn(UnstableApi::class)
    public fun getAllCustomSessionCommands(): SessionCommands =
        SessionCommands.Builder().apply {
            // Iterates the enum's full list, so adding a MediaCustomAction value automatically
            // advertises it here.
            MediaCustomAction.all.map { customActionSessionCommandMapper.toSessionCommand(it) }.forEach { add(it) }
        }.build()

    /**
     * Rebuilds the custom command set on each call and adds it on top of the default commands.
     */
    @OptIn(UnstableApi::class)
    public fun getSessionCommandsForAndroidAuto(): SessionCommands =
        MediaSession.ConnectionResult
            .DEFAULT_SESSION_AND_LIBRARY_COMMANDS
            .buildUpon()
            .apply { getAllCustomSessionCommands().commands.forEach { add(it) } }
            .build()
}
