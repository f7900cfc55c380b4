/*
 * Converts a packed 32-bit ARGB Int to and from a JSON object of alpha, red, green and blue
 * fractions in 0..1. FACTORY gives Moshi this adapter only for types carrying @ArgbColor. It wraps
 * the adapter with nullSafe, so JSON null maps to a null Int.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArgbColorAdapter(
    private val moshi: Moshi,
) : JsonAdapter<@ArgbColor Int?>() {

    companion object {
        val FACTORY = Factory { type, annotations, moshi ->
            if (annotations.any { it is ArgbColor }) ArgbColorAdapter(moshi).nullSafe()
            else null
        }
    }

    override fun toJson(writer: JsonWriter, value: @ArgbColor Int?) {
        val rgbaAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), null)

        if (value != null) {
            // Each channel byte becomes a fraction. For example, 0x80FF0000 gives alpha 128/255 ≈
            // 0.502, red 1.0, and green and blue 0.0.
            val alpha = value.alpha / 255.0
            val red = value.red / 255.0
            val green = value.green / 255.0
            val blue = value.blue / 255.0

            writer.beginObject()

            writer.name("alpha")
            rgbaAdapter.toJson(writer, alpha)
            writer.name("red")
            rgbaAdapter.toJson(writer, red)
            writer.name("green")
            rgbaAdapter.toJson(writer, green)
            writer.name("blue")
            rgbaAdapter.toJson(writer, blue)
            writer.endObject()

        } else {
            writer.nullValue()
        }
    }

    override fun fromJson(reader: JsonReader): @ArgbColor Int {
        // An absent alpha means fully opaque, and absent colour channels stay 0.
        var alpha: Int = 255
        var red: Int = 0
        var green: Int = 0
        var blue: Int = 0

        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            when (name) {
                "alpha" -> {
                    // Scaling truncates rather than rounds, so 0.5 becomes 127.
                    alpha = (reader.nextDouble() * 255).toInt()
                }
                "red" -> {
                    red = (reader.nextDouble() * 255).toInt()
                }
                "green" -> {
                    green = (reader.nextDouble() * 255).toInt()
                }
                "blue" -> {
                    blue = (reader.nextDouble() * 255).toInt()
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        // Channels are packed as AARRGGBB. For example, alpha 255 and red 255 give 0xFFFF0000,
        // which is negative as an Int.
        return (alpha shl 24) or (red shl 16) or (green shl 8) or blue
    }

    /**
     * ushr keeps alpha in 0..255 for negative Ints, and the other masks clear the sign bit before
     * shifting.
     */
    private inline val Int.alpha get() = (0xFF000000.toInt() and this) ushr 24
    private inline val Int.red get() = 0x00FF0000 and this shr 16
    private inline val Int.green get() = 0x0000FF00 and this shr 8
    private inline val Int.blue get() = 0x000000FF and this
}
