package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import be.pellatix.advertising.banner.leadform.InputType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Generated
@Serializable
abstract class NativeAdModel {

    /**
     * Text fields
     */
    @Generated
    @SerialName("leadformInput")
    @Serializable
    data class LeadformInput(
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,

        /**
         * Text size
         */
        val textSize: Float = 14f,

        /**
         * Text color
         */
        val textColor: Color,

        /**
         * Font family
         */
        val textFont: String? = null,

        /**
         * Font weight
         */
        val textFontWeight: Int? = null,

        /**
         * Background color
         */
        val backgroundColor: Color = Color(),

        /**
         * Padding
         */
        override val padding: Padding = Padding(),

        /**
         * Inner padding
         */
        val innerPadding: Padding = Padding(),

        /**
         * Optional size
         */
        val size: Size? = null,

        /**
         * Placeholder text
         */
        val placeholder: String = "",

        val inputType: InputType = InputType.TEXT,

        val fieldName: String,

        /**
         * Number of visible lines in the text field
         */
        val lineCount: Int = 1,

        val validation: Validation? = null,
        val onError: OnError? = null,

        ) : NativeAdModel()

}
