/*
 * Flex placement values for one item; any key missing from JSON keeps the default declared here.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditionViewConstraints(
    override val order: Int = 1,
    override val grow: Float = 0f,
    override val shrink: Float = 1f,
    @JsonAlignSelf override val alignSelf: Int = -1,
    override val basisPercent: Float = -1f,
) : FlexViewConstraints
