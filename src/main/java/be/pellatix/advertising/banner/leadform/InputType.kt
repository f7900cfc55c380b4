package be.pellatix.advertising.banner.leadform

import be.pellatix.advertising.banner.base.annotation.Generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the available input types for leadform form fields.
 */
@Generated
@Serializable
enum class InputType {
    /** Input for an email address. */
    @SerialName("email")
    EMAIL,

    /** Input for a phone number. */
    @SerialName("phone")
    PHONE,

    /** Input for a name. */
    @SerialName("name")
    NAME,

    /** Input for an age. */
    @SerialName("age")
    AGE,

    /** Input for plain text. */
    @SerialName("text")
    TEXT,
}
