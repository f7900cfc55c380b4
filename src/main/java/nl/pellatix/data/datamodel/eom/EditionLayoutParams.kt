/*
 * Holds five integer flex-layout settings, each defaulting to 0 and tagged with a qualifier
 * annotation that selects its JSON adapter.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditionLayoutParams(
    @JsonFlexDirection
    override val direction: Int = 0,
    @JsonFlexWrap
    override val wrap: Int = 0,
    @JsonJustifyContent
    override val justifyContent: Int = 0,
    @JsonAlignContent
    override val alignContent: Int = 0,
    @JsonAlignItems
    override val alignItems: Int = 0): FlexLayoutParams
