package be.pellatix.advertising.banner.config

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.Serializable

@Generated
@Serializable
data class InitConfigRequest(
    private val sdkVersion: String,
    private val appVersion: String,
    private val osVersion: String,
    private val os: String,
    private val deviceType: String
)
