/*
 * Stores a ZonedDateTime as one JSON string in ISO offset date-time form and reads it back with
 * the same formatter.
 */
package nl.pellatix.network.retrofit

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

@OptIn(ExperimentalSerializationApi::class)
object ZonedDateTimeSerializer : KSerializer<ZonedDateTime> {
    /**
     * Declared as a primitive string, so formats write the value as a plain string and not as an
     * object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ZonedDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ZonedDateTime) {
        // Only the offset is written and a named zone region is dropped, so a decoded value
        // carries a fixed offset as its zone.
        val format = value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        encoder.encodeString(format)
    }

    override fun deserialize(decoder: Decoder): ZonedDateTime {
        // Throws DateTimeParseException when the string has no offset or does not match the
        // format.
        return ZonedDateTime.parse(decoder.decodeString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }
}
