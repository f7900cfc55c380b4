/*
 * Turns an AmaliaMediaSource into a Media3 MediaItem, or returns null when no playable URI can be
 * derived. createMediaItem first resolves a URI by branching on the concrete source type, then
 * builds the item from that URI with metadata taken from the source's title, subtitle and poster,
 * and uses its content id as the media id. Radio sources are handed to the injected
 * RadioMediaSourceMapper, and game and URL ad sources never produce an item.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.mediaitem

import android.net.Uri

import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.StreamPicker
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getContentId
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getPoster
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getProductionInfo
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

internal class AmaliaMediaItemMapper(
    private val radioMediaSourceMapper: RadioMediaSourceMapper,
) {

    /**
     * The title fills both the display title and the title, and the subtitle also fills the
     * artist. The artwork URI is set only when a poster string exists.
     */
    private fun AmaliaMediaSource.extractMediaMetadata(): MediaMetadata {
        return MediaMetadata.Builder()
            .setIsPlayable(true)
            .setFolderType(MediaMetadata.FOLDER_TYPE_NONE)
            .setDisplayTitle(getTitle())
            .setTitle(getTitle())
            .setSubtitle(getSubtitle())
            .setArtist(getSubtitle())
            .setArtworkUri(getPoster()?.toUri())
            .build()
    }

    /**
     * Returns a valid URI for this [AmaliaMediaSource], or null.
     *
     * Returns null for sources that don't have a valid (audio)url. For example ads, or the relevant
     * Amalia object for the source is null.
     */
    private fun AmaliaMediaSource.getUri(): Uri? {
        // This when is an expression with no else branch, so it must cover every subtype. A new
        // AmaliaMediaSource subtype will not compile until it gets a branch here.
        return when (this) {
            is ArticleAudioMediaSource -> audioUrl.toUri()
            is MyChannelsMediaSource -> {
                // Gives null if extra, its production info, or a picked stream is missing.
                // StreamPicker chooses one stream from the list.
                val stream = extra?.productionInfo?.let { StreamPicker(it.streams).pick() }
                when {
                    stream != null -> stream.url.toUri()
                    else -> null
                }
            }
            is ProductionMediaSource -> {
                // Same picking as the MyChannels branch, except the production info comes from the
                // getProductionInfo extension rather than from extra.
                val stream = getProductionInfo()?.let { StreamPicker(it.streams).pick() }
                when {
                    stream != null -> stream.url.toUri()
                    else -> null
                }
            }
            is MyChannelsPodcastMediaSource -> {
                // Null until the podcast episode is present. The episode's audioUrl is used as it
                // is, with no empty check.
                when (val episode = extra?.podcastEpisode) {
                    null -> null
                    else -> episode.audioUrl.toUri()
                }
            }
            is OmnyMediaSource -> {
                when (val clip = extra?.clip) {
                    null -> null
                    else -> clip.audioUrl.toUri()
                }
            }
            is UrlMediaSource -> {
                // An empty contentUri yields null rather than an empty Uri, so createMediaItem
                // returns null for it.
                when (contentUri.isEmpty()) {
                    true -> null
                    else -> contentUri.toUri()
                }
            }
            is RadioMediaSource -> radioMediaSourceMapper.getUri(this)
            is GameAdMediaSource, is UrlAdMediaSource -> null
        }
    }

    /**
     * Create an instance of [MediaItem] from the given [src].
     *
     * Returns null if there's no (valid) URL/URI to be extracted from [src].
     */
    fun createMediaItem(src: AmaliaMediaSource): MediaItem? {
        // Resolving the URI first means metadata is only built for sources that can actually play.
        val uri = src.getUri()
        return when {
            uri != null -> src.createFromMediaSource(uri)
            else -> null
        }
    }

    /**
     * buildUpon turns the URI-only item into a builder, so metadata and a media id can be added
     * afterwards.
     */
    private fun Uri.createBuilderFromUri(): MediaItem.Builder = MediaItem.fromUri(this).buildUpon()

    private fun AmaliaMediaSource.createFromMediaSource(
        uri: Uri,
    ) = uri.createBuilderFromUri()
        .setMediaMetadata(extractMediaMetadata())
        .setMediaId(getContentId())
        .build()
}
