package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.Serializable

@Generated
@Serializable
data class Color(
    val light: String = "#00000000",
    val dark: String = "#00000000"
) {
    companion object {
        val transparent = Color("#00000000", "#00000000")
    }
}
