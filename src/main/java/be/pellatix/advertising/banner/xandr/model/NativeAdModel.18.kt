package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Generated
@Serializable
sealed class NativeAdModel {
    @Serializable
    abstract class AbstractButton : NativeAdModel() {
        abstract val cornerRadius: Float
        abstract val borderColor: Color?
        abstract val borderWidth: Float
        abstract val backgroundColor: Color?
        abstract val padding: Padding?
        abstract val label: Label
        abstract val size: Size?
        abstract val weight: Float?
    }

    @Serializable
    abstract class AbstractLabel : NativeAdModel() {
        abstract val text: String
        abstract val textSize: Float
        abstract val textColor: Color
        abstract val alignment: Alignment?
    }

    @Serializable
    @SerialName(value = "leadformInput")
    class LeadformInput(private val validation: Validation? = null) : NativeAdModel() {

        @Serializable
        data class Validation(
            val id: String,
            val regex: String? = null,
            val required: Boolean = false,
            val messageRequired: String? = null,
            val messageValidation: String? = null,
        )
    }

    @Serializable
    @SerialName(value = "leadformSubmit")
    data class LeadformSubmit(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        override val backgroundColor: Color = Color(),
        override val label: Label,
        override val size: Size? = null,
        val pageNumber: Int = -1,
        val validation: Validation? = null,
    ) : AbstractButton()
}
