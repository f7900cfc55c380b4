package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.Serializable

@Generated
@Serializable
data class Condition(
    private val clientSide: Boolean,
    private val comparer: String,
    val field: String,
    val value: String
)
