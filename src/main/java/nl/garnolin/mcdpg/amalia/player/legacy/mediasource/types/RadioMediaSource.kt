package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

/**
 * AudioAmaliaMediaSource for radio assets.
 *
 * @property id the unique ID.
 * @property stream the stream url.
 * @property thumbnail the thumbnail image url.
 * @property name the name of the radio track.
 */
data class RadioMediaSource(
    val id: String,
    val stream: String,
    val thumbnail: String,
    val name: String
) : AudioAmaliaMediaSource(TYPE) {

    override val imageUrl: String = thumbnail
    override val title: String = name
    /**
     * Always empty, never null; metadata is always reported available since every field is set at
     * construction.
     */
    override val subtitle: String = ""

    override val uniqueIdentifier: String get() = "radio:$id"

    override val isMetaDataAvailable: Boolean get() = true
    /**
     * Creates a radio source that uses the stream url as its id.
     */
    class Factory {
        /**
         * The stream url fills both id and stream, so two sources for the same stream get the same
         * unique identifier.
         */
        fun create(title: String, stream: String, poster: String) = RadioMediaSource(stream, stream, poster, title)
    }

    companion object {
        const val TYPE = "radio"
        const val KEY_ID = "id"
        const val KEY_STREAM = "stream"
        const val KEY_THUMBNAIL = "thumbnail"
        const val KEY_TITLE = "title"
    }
}
