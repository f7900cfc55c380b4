package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Generated
@Serializable
sealed class NativeAdModel {
    abstract val padding: Padding
    abstract val weight: Float?
    abstract val cornerRadius: Float
    abstract val borderColor: Color
    abstract val borderWidth: Float

    // Spacer ad element; only its padding takes part in equality, hashing and toString.
    @Generated
    @SerialName("spacer")
    @Serializable
    data class Space(
        override val padding: Padding = Padding(),
    ) : NativeAdModel() {
        override var weight: Float? = null
            private set
        override var cornerRadius: Float = 0f
            private set
        override val borderColor: Color = Color()
        override var borderWidth: Float = 0f
            private set
        val backgroundColor: Color = Color()
    }
}
