/*
 * Converts LightDarkColor to and from a JSON object with "light" and "dark" keys. Both ints pass
 * through one Moshi adapter looked up with the JsonRgbaColor qualifier, so that registered adapter
 * decides the color's JSON form. Keys may come in any order and unknown keys are skipped. Each of
 * the two keys must appear with a non-null value.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class LightDarkColorJsonAdapter(moshi: Moshi) : JsonAdapter<LightDarkColor>() {
    private val options: JsonReader.Options = JsonReader.Options.of("light", "dark")

    /**
     * Because the qualifier set holds JsonRgbaColor, Moshi must have an adapter registered for
     * that qualifier on Int. One instance serves both fields, and "light" only labels errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.java,
            setOf(JsonRgbaColor()), "light")
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("LightDarkColor").append(')') }

    override fun fromJson(reader: JsonReader): LightDarkColor {
        var _reader: JsonReader = reader
        // These start as null, and a null left after the loop means the key was never seen.
        var light_: Int? = null
        var dark_: Int? = null

        _reader.beginObject()
        while (_reader.hasNext()) {
            val _selectedName: Int = _reader.selectName(options)
            // Indices follow the Options order, 0 for light and 1 for dark. For example
            // {"dark":…,"x":1,"light":…} sets dark_, skips x, then sets light_.
            when (_selectedName) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> {
                    light_ = intAdapter.fromJson(_reader)
                    if (light_ == null) {
                        throw Util.unexpectedNull("light", "light", _reader)
                    }
                }
                1 -> {
                    dark_ = intAdapter.fromJson(_reader)
                    if (dark_ == null) {
                        throw Util.unexpectedNull("dark", "dark", _reader)
                    }
                }
            }
        }
        _reader.endObject()
        // Each missing key throws missingProperty, and light is checked first.
        val _result: LightDarkColor = LightDarkColor(
            light = light_ ?: throw Util.missingProperty("light", "light", _reader),
            dark = dark_ ?: throw Util.missingProperty("dark", "dark", _reader)
        )
        return _result
    }

    override fun toJson(writer: JsonWriter, value_: LightDarkColor?) {
        // A null value throws here; nullSafe() is needed to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes light before dark, and both always go through the same qualified adapter.
        writer.beginObject()
        writer.name("light")
        intAdapter.toJson(writer, value_.light)
        writer.name("dark")
        intAdapter.toJson(writer, value_.dark)
        writer.endObject()
    }
}
