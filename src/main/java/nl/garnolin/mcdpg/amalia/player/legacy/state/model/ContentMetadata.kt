/*
 * Holds the title and subtitle shown for the current media and turns them into a map for emission.
 * The nested Factory builds them from a media source together with Media3 metadata. For a radio
 * source the title comes from the station field, and the subtitle comes from the stream title,
 * with ad break markers replaced by a localized string. The other listed source types read both
 * values through extension functions, and a null source gives empty strings.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.model

import androidx.media3.common.MediaMetadata
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.model.Emittable
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getSubtitle
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getTitle
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ArticleAudioMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.GameAdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsPodcastMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.OmnyMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ProductionMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.RadioMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlAdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource

data class ContentMetadata(
    val title: String,
    val subtitle: String
) : Emittable {

    /**
     * Consumers of the emitted map read the keys "title" and "subtitle", so renaming them changes
     * what they receive.
     */
    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "title" to title,
            "subtitle" to subtitle
        )
    }

    class Factory(private val stringProvider: StringProvider) {

        /**
         * The when is used as an expression and has no else branch, so it compiles only while
         * every AmaliaMediaSource type is matched here. A new source type therefore needs its own
         * branch.
         */
        fun create(amaliaMediaSource: AmaliaMediaSource?, mediaMetadata: MediaMetadata): ContentMetadata {
            return when (amaliaMediaSource) {
                null -> createEmpty()
                is RadioMediaSource -> {
                    // A missing title gives an empty string, and
                    // that text then becomes the subtitle.
                    val title = mediaMetadata.title?.toString() ?: ""
                    // Only the exact spellings "Ad break" and "adbreak" match, and the match is
                    // case-sensitive. For example, station "Radio X" with title "adbreak" gives
                    // ("Radio X", the RadioAdbreak string), while title "AD BREAK" is passed
                    // through unchanged.
                    ContentMetadata(
                        title = mediaMetadata.station?.toString() ?: "",
                        subtitle = when (title) {
                            "Ad break", "adbreak" -> stringProvider.getString(StringKey.Car.MediaMetadata.RadioAdbreak)
                            else -> title
                        }
                    )
                }
                is MyChannelsPodcastMediaSource,
                is ArticleAudioMediaSource,
                is OmnyMediaSource,
                is GameAdMediaSource,
                is UrlAdMediaSource,
                is MyChannelsMediaSource,
                is ProductionMediaSource,
                is UrlMediaSource -> {
                    // A null subtitle becomes "", so the resulting object never holds null in
                    // either field.
                    ContentMetadata(
                        title = amaliaMediaSource.getTitle(),
                        subtitle = amaliaMediaSource.getSubtitle() ?: ""
                    )
                }
            }
        }

        companion object {
            /**
             * This sits in the companion object, so it can be called without a StringProvider;
             * ContentState calls it this way for its default metadata.
             */
            fun createEmpty() = ContentMetadata("", "")
        }
    }
}
