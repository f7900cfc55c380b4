/*
 * Root of the teaser group variants, chosen on decoding by the JSON "type" field.
 */
package nl.pellatix.edition.teasers.teasers

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed class TeaserGroupDto
