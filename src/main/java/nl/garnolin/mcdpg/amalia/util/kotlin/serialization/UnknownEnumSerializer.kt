/*
 * Encodes enum constants as strings using each constant's SerialName value, or its name when it
 * has none, and decodes strings that match no constant to defaultValue instead of failing; both
 * maps are built once in init.
 */
package nl.garnolin.mcdpg.amalia.util.kotlin.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public open class UnknownEnumSerializer<T : Enum<T>> (values: Array<T>, private val defaultValue: T) : KSerializer<T> {
    final override val descriptor: SerialDescriptor
    private val lookup: Map<T, String>
    private val revLookup: Map<String, T>

    init {
        // values.first() throws on an empty array, so at least one constant is required.
        descriptor = PrimitiveSerialDescriptor(values.first()::class.qualifiedName!!, PrimitiveKind.STRING)

        lookup = values.associateWith { getSerialName(it) }
        // If two constants share a serial name, revLookup keeps the later one.
        revLookup = values.associateBy { getSerialName(it) }
    }

    private fun getSerialName(e: Enum<*>): String =
        e.javaClass.getField(e.name).getAnnotation(SerialName::class.java)?.value ?: e.name

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeString(lookup.getValue(value))
    }

    override fun deserialize(decoder: Decoder): T =
        revLookup[decoder.decodeString()] ?: defaultValue
}
