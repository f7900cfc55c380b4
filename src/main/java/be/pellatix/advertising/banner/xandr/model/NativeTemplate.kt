package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated

import kotlinx.serialization.Serializable

@Generated
@Serializable
data class NativeTemplate constructor(
    val name: String,
    val template: NativeAdModel
)
