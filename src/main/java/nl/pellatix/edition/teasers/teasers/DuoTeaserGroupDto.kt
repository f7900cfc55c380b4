/*
 * Models a teaser group with optional left and right teasers, serialized under the name "duo".
 */
package nl.pellatix.edition.teasers.teasers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("duo")
data class DuoTeaserGroupDto(
    val leftTeaser: TeaserDto?,
    val rightTeaser: TeaserDto?,
) : TeaserGroupDto()
