package be.pellatix.advertising.banner.config

import be.pellatix.advertising.banner.base.annotation.Generated
import be.pellatix.advertising.banner.xandr.model.DSAConfig
import be.pellatix.advertising.banner.xandr.model.NativeTemplate
import be.pellatix.advertising.banner.xandr.model.Product
import kotlinx.serialization.Serializable

@Generated
@Serializable
internal data class InitConfig(
    val debug: Boolean = false,
    val technologyInitTimeout: Int? = null,
    val dfp: Dfp? = null,
    val xandr: Xandr? = null,
    val teads: Teads? = null,
    val criteo: HeaderBidding.Criteo? = null,
    val omsdk: OpenMeasurement? = null,
    val performance: Performance? = null,
    val tracking: Tracking? = null,
    val styling: Styling? = null
) {

    @Generated
    @Serializable
    internal data class Dfp(
        val headerBidders: List<String> = emptyList()
    )

    @Generated
    internal sealed class HeaderBidding {

        @Generated
        @Serializable
        data class Criteo(
            val publisherId: String,
            val warmUpAdUnitsAndroid: List<String> = emptyList(),
            val warmUpAdUnitsIos: List<String> = emptyList(),
            val warmUpSizes: List<Size> = emptyList()
        ) : HeaderBidding()
    }

    @Generated
    @Serializable
    internal data class Styling(
        val fontsLocationAndroid: String? = null,
    )

    @Generated
    @Serializable
    internal data class Size(
        val width: Int,
        val height: Int
    )

    @Generated
    @Serializable
    internal data class Tracking(
        val enabledEvents: List<String>? = emptyList()
    )

    @Generated
    @Serializable
    internal data class Performance(
        val logEvents: Boolean? = false
    )

    @Generated
    @Serializable
    internal class OpenMeasurement

    @Generated
    @Serializable
    internal data class Teads(
            val placementIdAndroid: Int,
            val placementIdIos: Int
    )

    @Generated
    @Serializable
    internal data class Xandr(
        val memberId: Int,
        val headerBidders: List<String> = emptyList(),
        val products: List<Product> = emptyList(),
        val templates: List<NativeTemplate> = emptyList(),
        val dsa: DSAConfig? = null
    )
}
