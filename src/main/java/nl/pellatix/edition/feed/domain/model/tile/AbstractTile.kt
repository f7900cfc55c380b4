package nl.pellatix.edition.feed.domain.model.tile

import kotlinx.serialization.Serializable

/**
 * One tile of a feed section: a teaser, a group of teasers, an ad slot or the push box.
 */
@Serializable
sealed class AbstractTile
