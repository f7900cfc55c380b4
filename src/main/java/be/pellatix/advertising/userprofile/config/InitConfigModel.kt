package be.pellatix.advertising.userprofile.config

import be.pellatix.advertising.userprofile.base.annotation.Generated
import kotlinx.serialization.Serializable

/**
 * The init endpoint's answer, as it is cached and shipped.
 */
@Generated
@Serializable
data class InitConfigModel(
    val initConfig: InitConfig
)
