package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import be.pellatix.advertising.banner.leadform.InputType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Generated
public sealed class NativeAdModel {

    @Generated
    @SerialName("leadformInput")
    @Serializable
    public class LeadformInput(
        public val weight: Float? = null,
        public val cornerRadius: Float = 0f,
        public val borderColor: Color = Color(0),
        public val borderWidth: Float = 0f,
        public val fontSize: Float = 14f,
        public val color: Color,
        public val fontAndroid: String? = null,
        public val fontWeight: Int? = null,
        public val backgroundColor: Color = Color(0),
        public val margin: Padding = Padding(),
        public val padding: Padding = Padding(),
        public val size: Size? = null,
        public val placeholder: String = "",
        public val inputType: InputType = InputType.Text,
        public val fieldName: String,
        public val lineCount: Int = 1,
        public val validation: Validation? = null,
        public val onError: OnError? = null,
    ) : NativeAdModel() {
        // Colours applied to the input while it shows a validation error.
        @Generated
        @Serializable
        public data class OnError(
            public val color: Color? = null,
            public val borderColor: Color? = null,
        )
    }
}
