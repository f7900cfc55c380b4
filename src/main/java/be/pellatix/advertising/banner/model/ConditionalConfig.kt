package be.pellatix.advertising.banner.model

import android.os.Parcelable
import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

@Generated
@Serializable
@JsonClassDiscriminator("kind")
sealed class ConditionalConfig : Parcelable {
    abstract val path: List<JsonPrimitive>

    @Serializable
    @SerialName("E")
    @Parcelize
    data class Edit(
        @IgnoredOnParcel
        override val path: List<JsonPrimitive> = emptyList(),
        @IgnoredOnParcel
        val lhs: JsonElement? = null,
        @IgnoredOnParcel
        val rhs: JsonElement? = null,
    ) : ConditionalConfig()

    @Serializable
    @SerialName("N")
    @Parcelize
    data class New(
        @IgnoredOnParcel
        override val path: List<JsonPrimitive> = emptyList(),
        @IgnoredOnParcel
        val rhs: JsonElement? = null,
    ) : ConditionalConfig()

    @Serializable
    @SerialName("D")
    @Parcelize
    data class Deletion(
        @IgnoredOnParcel
        override val path: List<JsonPrimitive> = emptyList(),
        @IgnoredOnParcel
        val lhs: JsonElement? = null,
    ) : ConditionalConfig()


    @Serializable
    @SerialName("A")
    @Parcelize
    data class ArrayChange(
        @IgnoredOnParcel
        override val path: List<JsonPrimitive> = emptyList(),
        val item: ConditionalConfig?,
        val index: Float?,

        ) : ConditionalConfig()
}
