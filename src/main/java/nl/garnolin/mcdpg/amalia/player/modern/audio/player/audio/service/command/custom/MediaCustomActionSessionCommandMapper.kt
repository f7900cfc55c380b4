/*
 * Converts between custom actions and media3 session commands using the action's id as the custom
 * action string.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom

import android.os.Bundle
import androidx.media3.session.SessionCommand

public class MediaCustomActionSessionCommandMapper {
    /**
     * Returns null for any custom action string that matches no enum id.
     */
    public fun fromSessionCommand(command: SessionCommand): MediaCustomAction? =
        MediaCustomAction.fromId(
            id = command.customAction,
        )

    /**
     * The extras bundle is always empty, so the id alone identifies the action.
     */
    public fun toSessionCommand(action: MediaCustomAction): SessionCommand =
        SessionCommand(
            action.id,
            Bundle.EMPTY,
        )
}
