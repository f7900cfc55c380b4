package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import androidx.annotation.Keep

/**
 * A source that plays an ad only, in an ad player, with no content behind it.
 */
@Keep
sealed class AdMediaSource(type: String) : VideoAmaliaMediaSource(type)
