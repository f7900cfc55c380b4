package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.Serializable

/**
 * A native ad product and the templates it may be drawn with, tried in order.
 */
@Generated
@Serializable
data class Product(
    val name: String,
    val templates: List<Template> = listOf()
)
