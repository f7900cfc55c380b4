/*
 * Wraps the push box's UI model so it can stand as a feed tile.
 */
package nl.pellatix.edition.feed.domain.model.tile

import kotlinx.serialization.Serializable
import nl.pellatix.pushbox.model.PushBoxUiModel

@Serializable
data class PushBoxTile(val pushCategoryBox: PushBoxUiModel) : AbstractTile()
