/*
 * Base for video sources: it fixes the content type to Video, so each subclass passes only its
 * type string.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import androidx.annotation.Keep
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.contentype.Video

@Keep
sealed class VideoAmaliaMediaSource(type: String = "undefined") : AmaliaMediaSource(
    type = type,
    contentType = Video()
)
