/*
 * The base of audio sources: it fixes the content type to Audio, and the type is "undefined"
 * unless a subclass passes its own.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import androidx.annotation.Keep
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.contentype.Audio

@Keep
sealed class AudioAmaliaMediaSource(type: String = "undefined") : AmaliaMediaSource(
    type = type,
    contentType = Audio()
)
