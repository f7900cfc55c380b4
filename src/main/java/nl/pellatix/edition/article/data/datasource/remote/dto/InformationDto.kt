/*
 * Models information items decoded from JSON. kotlinx.serialization reads the "informationType"
 * field and picks the subclass whose SerialName matches, either DISCLAIMER or HIGHLIGHT. Each
 * subclass hand-writes toString, equals and hashCode over all its constructor properties,
 * including private ones. Instances therefore compare by value, the way data classes would.
 */
package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The informationType discriminator can be one of: DISCLAIMER, HIGHLIGHT
 * | Key             | Type   | Required |
 * | --------------- | ------ | -------- |
 * | informationType | Text   | Yes      |
 */
@Serializable
@JsonClassDiscriminator("informationType")
sealed class InformationDto {
    /**
     * DISCLAIMER informationType:
     * | Key         | Type   | Required |
     * | ----------- | ------ | -------- |
     * | description | Text   | Yes      |
     */
    @Serializable
    @SerialName("DISCLAIMER")
    public class DisclaimerInformationDto(
        public val description: String,
    ) : InformationDto() {
        override fun toString(): String {
            return "DisclaimerInformationDto(description=$description)"
        }

        /**
         * Equal only to another DisclaimerInformationDto with the same description; hashCode below
         * uses that same single field, which keeps the two consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisclaimerInformationDto) return false

            if (description != other.description) return false

            return true
        }

        override fun hashCode(): Int {
            return description.hashCode()
        }
    }

    /**
     * HIGHLIGHT informationType:
     * | Key         | Type   | Required |
     * | ----------- | ------ | -------- |
     * | description | Text   | Yes      |
     * | title       | Text   | Yes      |
     * | image       | Image  | No       |
     * | action      | Action | No       |
     */
    @Serializable
    @SerialName("HIGHLIGHT")
    public class HighlightInformationDto(
        public val description: String,
        private val title: String,
        private val image: ImageDto? = null,
        public val action: ActionDto? = null,
    ) : InformationDto() {
        /**
         * Prints title and image as well, even though both are private.
         */
        override fun toString(): String {
            return "HighlightInformationDto(description=$description, title=$title, image=$image, action=$action)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A DisclaimerInformationDto with the same description is never equal to this object,
            // because the type check comes first.
            if (other !is HighlightInformationDto) return false

            if (description != other.description) return false
            if (title != other.title) return false
            if (image != other.image) return false
            if (action != other.action) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the fields in the same order as equals, with multiplier 31 and nulls counting
            // as 0. With both optionals null, the result is 29791 * description hash + 961 * title
            // hash, wrapping on Int overflow.
            var result = description.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + (image?.hashCode() ?: 0)
            result = 31 * result + (action?.hashCode() ?: 0)
            return result
        }
    }
}
