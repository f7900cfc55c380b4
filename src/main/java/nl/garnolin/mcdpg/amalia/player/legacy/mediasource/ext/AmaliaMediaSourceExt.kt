/*
 * Extension functions that read identity and display details from any AmaliaMediaSource. They
 * prefer what the source itself carries, and fall back to the production info given with the
 * source or resolved into its extra. Most of them accept a null receiver and then yield null, an
 * empty string, false or 0, so callers can ask before any source is set. The properties are
 * aliases for the functions, each with its own JvmName.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext

import nl.garnolin.mcdpg.amalia.model.AuthLevel
import nl.garnolin.mcdpg.amalia.model.Clickout
import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.model.ProductionInfoMeta
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ArticleAudioMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.GameAdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsPodcastMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.OmnyMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ProductionMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.RadioMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.SharableMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlAdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource

/**
 * The production of a video source: given with the source, or resolved into its extra.
 */
fun AmaliaMediaSource?.getProductionInfo(): ProductionInfo? =
    when (this) {
        is ProductionMediaSource -> productionInfo ?: extra?.productionInfo
        else -> this?.extra?.productionInfo
    }

/**
 * The JvmName keeps the getter's JVM name from clashing with the getProductionInfo function above.
 */
val AmaliaMediaSource?.productionInfo: ProductionInfo?
    @JvmName("productionInfoOf") get() = getProductionInfo()

/**
 * The id the source was asked for: the MyChannels, podcast, clip or radio id, or the url.
 */
fun AmaliaMediaSource.getContentId(): String =
    when (this) {
        is MyChannelsMediaSource -> mcId
        is ProductionMediaSource -> productionInfo?.id.orEmpty()
        is MyChannelsPodcastMediaSource -> id
        is OmnyMediaSource -> clipId
        is RadioMediaSource -> id
        is ArticleAudioMediaSource -> id
        is UrlMediaSource -> contentUri
        is UrlAdMediaSource -> adTag?.url.orEmpty()
        is GameAdMediaSource -> url
    }

/**
 * The id of the content the backend resolved for the source; null while it is not resolved, or
 * for sources that have no backend content.
 */
fun AmaliaMediaSource.getResolvedContentId(): String? =
    when (this) {
        is MyChannelsPodcastMediaSource -> podcastEpisode?.id
        is OmnyMediaSource -> extra?.clip?.id
        else -> getProductionInfo()?.id
    }?.takeIf { it.isNotEmpty() }

/**
 * takeIf turns an empty id into null, so a blank id reads the same as an unresolved one.
 */
val AmaliaMediaSource.resolvedContentId: String?
    @JvmName("resolvedContentIdOf") get() = getResolvedContentId()

/**
 * The source's own title comes first, then the production title, else an empty string; a null
 * receiver therefore gives an empty string.
 */
fun AmaliaMediaSource?.getTitle(): String =
    this?.title ?: getProductionInfo()?.title.orEmpty()

/**
 * The same order as the title, but using the production description; the result stays null when
 * neither is known.
 */
fun AmaliaMediaSource?.getSubtitle(): String? =
    this?.subtitle ?: getProductionInfo()?.description

/**
 * Url sources use their thumbnail, then their built thumbnail image. All others use imageUrl, then
 * the production image. A null receiver gives null.
 */
fun AmaliaMediaSource?.getPoster(): String? =
    when (this) {
        is UrlMediaSource -> thumbnail ?: thumbnailImage?.buildUrl()
        else -> this?.imageUrl ?: getProductionInfo()?.image?.buildUrl()
    }

fun AmaliaMediaSource?.getChannel(): ProductionInfoMeta? = getProductionInfo()?.channel

fun AmaliaMediaSource?.getShow(): ProductionInfoMeta? = getProductionInfo()?.show

/**
 * Radio is always live and url sources decide for themselves. Any other source counts as live only
 * when the production says true, so an unknown value means not live.
 */
fun AmaliaMediaSource?.isLive(): Boolean =
    when (this) {
        is UrlMediaSource -> isLive
        is RadioMediaSource -> true
        else -> getProductionInfo()?.live == true
    }

/**
 * False for a null source or a missing production, since null never equals the constant.
 */
fun AmaliaMediaSource?.isBrandedContent(): Boolean =
    getProductionInfo()?.origin == ProductionInfo.ORIGIN_BRANDED_CONTENT

/**
 * The auth level the production asks for; free when it is not known.
 */
fun AmaliaMediaSource?.getAuthLevel(): String = getProductionInfo()?.authLevel ?: AuthLevel.FREE

/**
 * Podcast sources decide for themselves. For the others, a level ranked at or above Subscribed
 * counts as premium, and a missing level is first replaced by FREE.
 */
val AmaliaMediaSource.isPremiumContent: Boolean
    get() = when (this) {
        is MyChannelsPodcastMediaSource -> isPremium()
        else -> AuthLevel.fromName(getAuthLevel()) >= AuthLevel.Subscribed()
    }

/**
 * The share url a SharableMediaSource carries wins over the one in the production info.
 */
val AmaliaMediaSource.shareUrl: String?
    get() = (this as? SharableMediaSource)?.shareInfo?.url ?: getProductionInfo()?.shareUrl

val AmaliaMediaSource?.clickout: Clickout?
    get() = getProductionInfo()?.clickout

/**
 * The length in milliseconds, 0 or less when it is not known.
 */
val AmaliaMediaSource?.duration: Long
    get() = when (this) {
        is UrlMediaSource -> duration
        is MyChannelsPodcastMediaSource -> podcastEpisode?.durationMs ?: 0L
        else -> getProductionInfo()?.durationMs ?: 0L
    }
