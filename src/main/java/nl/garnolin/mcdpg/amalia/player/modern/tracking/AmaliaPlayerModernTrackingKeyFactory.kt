/*
 * Builds tracking keys as "typeId:mediaId", the same format as AmaliaPlayable.playableId.
 */
package nl.garnolin.mcdpg.amalia.player.modern.tracking

import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayable

internal class AmaliaPlayerModernTrackingKeyFactory {

    /**
     * Takes the playable's mediaId and type and passes them to the string overload.
     */
    fun create(playable: AmaliaPlayable) = create(mediaId = playable.mediaId, playbackType = playable.type)

    fun create(mediaId: String, playbackType: PlaybackType) = "${playbackType.id}:$mediaId"
}
