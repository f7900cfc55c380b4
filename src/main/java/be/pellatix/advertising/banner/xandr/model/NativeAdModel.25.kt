package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Generated
@Serializable
public sealed class NativeAdModel {

    @Serializable
    @SerialName("validationLabel")
    public data class ValidationLabel(
        val errorId: String
    ) : AbstractLabel()
}
