package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Generated
@Serializable
sealed class NativeAdModel {

    // All serialized fields of the rich label are inherited from AbstractLabel.
    @Generated
    @Serializable
    @SerialName("richLabel")
    class RichLabel : AbstractLabel()
}
