package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import java.util.ArrayList
import kotlinx.serialization.Serializable

@Generated
@Serializable
data class DSAConfig(
    val required: Int,
    val pubRender: Int,
    val transparencyList: ArrayList<DSATransparency>
)
