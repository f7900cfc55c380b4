// The SealedClassSerializer constructor taking class annotations is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package be.pellatix.advertising.banner.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Acts as a no-argument factory that returns the polymorphic serializer for ConfigServiceAdConfig
 * and its five listed subtypes.
 */
@OptIn(InternalSerializationApi::class)
internal object ConfigServiceAdConfigCompanion1 : () -> KSerializer<ConfigServiceAdConfig> {

    override fun invoke(): KSerializer<ConfigServiceAdConfig> {
        // The subclass array and the serializer array are paired by index, so a new subtype needs
        // an entry at the same position in both. The final empty array supplies no class
        // annotations.
        return SealedClassSerializer("be.pellatix.advertising.banner.model.ConfigServiceAdConfig", ConfigServiceAdConfig::class, arrayOf(ConfigServiceAdConfig.Dfp::class, ConfigServiceAdConfig.Disabled::class, ConfigServiceAdConfig.OmSdk::class, ConfigServiceAdConfig.Teads::class, ConfigServiceAdConfig.Xandr::class), arrayOf(ConfigServiceAdConfig.Dfp.serializer(), ConfigServiceAdConfig.Disabled.serializer(), ConfigServiceAdConfig.OmSdk.serializer(), ConfigServiceAdConfig.Teads.serializer(), ConfigServiceAdConfig.Xandr.serializer()), emptyArray())
    }
}
