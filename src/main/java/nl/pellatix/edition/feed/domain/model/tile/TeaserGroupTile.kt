/*
 * Wraps a teaser group so a whole group fills one tile.
 */
package nl.pellatix.edition.feed.domain.model.tile

import kotlinx.serialization.Serializable
import nl.pellatix.edition.feed.domain.model.teaser.group.AbstractTeaserGroup

@Serializable
data class TeaserGroupTile(val group: AbstractTeaserGroup) : AbstractTile()
