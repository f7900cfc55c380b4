package be.pellatix.advertising.banner.config

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.Serializable

/**
 * The init endpoint's answer, as it is cached and shipped.
 */
@Generated
@Serializable
internal data class InitConfigModel(
    val initConfig: InitConfig
)
