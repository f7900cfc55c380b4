/*
 * A FlexItem whose layers are SlimFlexBox values, with a Moshi adapter requested.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Header constructor(
    override val layers: List<SlimFlexBox>,
) : FlexItem
