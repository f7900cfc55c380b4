/*
 * Wraps an Ad so it can stand as a feed tile.
 */
package nl.pellatix.edition.feed.domain.model.tile

import kotlinx.serialization.Serializable
import nl.pellatix.edition.feed.domain.model.teaser.ad.Ad

@Serializable
data class AdvertisementTile(val ad: Ad) : AbstractTile()
