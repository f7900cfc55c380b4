package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A model representation for the global (html) container in the native format.
 */
@Suppress("DataClassTypesShouldHaveSerializer")
@Generated
@Serializable
sealed class NativeAdModel {

    /**
     * A button to be used to replace the generic button representing a Leadform close element as provided by Xandr.
     */
    @Generated
    @Serializable
    @SerialName("leadformClose")
    data class LeadformClose(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        override val backgroundColor: Color = Color(),
        override val label: Label,
        override val size: Size? = null
    ) : AbstractButton()
}
