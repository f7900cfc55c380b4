/*
 * Converts LightDarkColorStrings to and from a JSON object with "light" and "dark" string keys.
 * Keys may come in any order, and any other key is skipped with its value. Both keys must appear
 * and be non-null, otherwise reading throws. Writing emits both keys, light first.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class LightDarkColorStringsJsonAdapter(moshi: Moshi) : JsonAdapter<LightDarkColorStrings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("light", "dark")

    /**
     * There is no qualifier, so this is Moshi's plain String adapter. Color strings such as
     * "#FF662266" are kept as given, and no hex check happens here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(), "light")
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("LightDarkColorStrings").append(')') }

    override fun fromJson(reader: JsonReader): LightDarkColorStrings {
        var _reader: JsonReader = reader
        var light_: String? = null
        // A null left after the loop means the key was absent. A JSON null instead throws as soon
        // as it is read.
        var dark_: String? = null

        _reader.beginObject()
        while (_reader.hasNext()) {
            val _selectedName: Int = _reader.selectName(options)
            // 0 matches "light" and 1 matches "dark", following the Options order. For any other
            // key, -1 makes the reader consume its name and value. A repeated key keeps its last
            // value.
            when (_selectedName) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> {
                    light_ = stringAdapter.fromJson(_reader)
                    if (light_ == null) {
                        throw Util.unexpectedNull("light", "light", _reader)
                    }
                }
                1 -> {
                    dark_ = stringAdapter.fromJson(_reader)
                    if (dark_ == null) {
                        throw Util.unexpectedNull("dark", "dark", _reader)
                    }
                }
            }
        }
        _reader.endObject()
        // light is checked before dark, so with both keys missing, the error names light.
        val _result: LightDarkColorStrings = LightDarkColorStrings(
            light = light_ ?: throw Util.missingProperty("light", "light", _reader),
            dark = dark_ ?: throw Util.missingProperty("dark", "dark", _reader)
        )
        return _result
    }

    override fun toJson(writer: JsonWriter, value_: LightDarkColorStrings?) {
        // Null input throws; wrap the adapter with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("light")
        stringAdapter.toJson(writer, value_.light)
        writer.name("dark")
        stringAdapter.toJson(writer, value_.dark)
        writer.endObject()
    }
}
