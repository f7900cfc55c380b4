package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Generated
sealed class NativeAdModel {

    @Serializable
    @Generated
    @SerialName("leadformCheckbox")
    data class LeadformCheckbox(
        val padding: Padding,
        val weight: Float? = null,
        val cornerRadius: Float = 0f,
        val borderColor: Color,
        val borderWidth: Float = 0f,
        val default: Boolean = false,
        val fieldName: String,
        val validation: Validation? = null,
        val onError: OnError? = null
    ) : NativeAdModel() {

        @Serializable
        @Generated
        data class Validation(
            val id: String,
            val required: Boolean = false,
            val messageRequired: String? = null,
        )

        @Serializable
        @Generated
        data class OnError(
            val borderColor: Color
        )
    }
}
