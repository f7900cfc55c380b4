/*
 * The spoken version of an article, identified by its id and played from audioUrl. Its unique
 * identifier and its map both build on these two values.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import java.util.HashMap

/**
 * The spoken version of an article: an audio file.
 */
data class ArticleAudioMediaSource(
    val id: String,
    val audioUrl: String,
) : AudioAmaliaMediaSource(TYPE) {

    /**
     * For example, id "123" gives "rn:articleaudio:123".
     */
    override val uniqueIdentifier: String
        get() = "rn:$TYPE:$id"

    override fun toMap(): HashMap<String, Any?> {
        return super.toMap().apply {
            put(KEY_ID, id)
            put(KEY_AUDIO_URL, audioUrl)
        }
    }

    companion object {
        const val TYPE = "articleaudio"
        const val KEY_ID = "id"
        const val KEY_AUDIO_URL = "audioUrl"
    }
}
