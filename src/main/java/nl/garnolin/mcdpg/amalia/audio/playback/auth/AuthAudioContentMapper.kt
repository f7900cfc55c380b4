/*
 * Converts an audio playable into the auth content the provider expects. It picks the Article,
 * Podcast or Radio variant from the playable's type and passes its mediaId as contentId; the when,
 * having no else, covers every audio type.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.auth

import nl.garnolin.mcdpg.amalia.auth.content.model.MCDPGAudioAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAuthContent
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable

internal class AuthAudioContentMapper {
    fun from(playable: AmaliaAudioPlayable): MCDPGAuthContent {
        return when (playable.type) {
            PlaybackType.Audio.Article -> MCDPGAudioAuthContent.Article(contentId = playable.mediaId)
            PlaybackType.Audio.Podcast -> MCDPGAudioAuthContent.Podcast(contentId = playable.mediaId)
            PlaybackType.Audio.Radio -> MCDPGAudioAuthContent.Radio(contentId = playable.mediaId)
        }
    }
}
