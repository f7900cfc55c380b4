package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Generated
@Serializable
sealed class NativeAdModel {

    /**
     * Text label, serialized under the type name "label". All of its properties come from [AbstractLabel].
     */
    @Generated
    @SerialName("label")
    @Serializable
    class Label : AbstractLabel()
}
