/*
 * Decodes section tiles by their type value into an ad, a push box, a group of teasers or a single
 * teaser, each wrapping one payload. Fields without defaults, such as an ad's id and slotName or a
 * push box's title and description, are required: a tile missing one fails to decode.
 */
package nl.pellatix.edition.teasers.tiles

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import nl.pellatix.edition.teasers.teasers.TeaserDto
import nl.pellatix.edition.teasers.teasers.TeaserGroupDto

/**
 * One tile of a feed section; the JSON "type" field picks the subclass.
 */
@Serializable
@JsonClassDiscriminator("type")
@Keep
sealed class TileDto

@Serializable
@SerialName("advertisement")
@Keep
data class AdvertisementTileDto(val ad: AdDto) : TileDto()

@Serializable
@Keep
data class AdDto(
    val id: String,
    val pageType: String? = null,
    val slotName: String,
)

@Serializable
@SerialName("pushCategoryBox")
@Keep
data class PushBoxTileDto(val pushCategoryBox: PushBoxDto) : TileDto()

/**
 * Without categories in the feed the list is empty, never null.
 */
@Serializable
@Keep
data class PushBoxDto(
    val title: String,
    val description: String,
    val pushCategories: List<PushBoxCategoryDto> = emptyList(),
)

@Serializable
@Keep
data class PushBoxCategoryDto(val id: String, val title: String)

@Serializable
@SerialName("teaserGroup")
@Keep
data class TeaserGroupTileDto(val group: TeaserGroupDto) : TileDto()

@Serializable
@SerialName("teaser")
@Keep
data class TeaserTileDto(val teaser: TeaserDto) : TileDto()
