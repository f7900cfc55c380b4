/*
 * Reads and writes a Header as a JSON object whose only known key is "layers", and hands the array
 * itself to a Moshi adapter for List<SlimFlexBox>. fromJson walks the keys in any order and skips
 * unknown ones. It then requires that "layers" was present and not null. toJson requires a
 * non-null Header.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class HeaderJsonAdapter(moshi: Moshi) : JsonAdapter<Header>() {
    /**
     * selectName returns 0 for "layers" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("layers")

    /**
     * Built once when the adapter is built; the "layers" argument names the property in Moshi's
     * error messages.
     */
    private val listOfSlimFlexBoxAdapter: JsonAdapter<List<SlimFlexBox>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SlimFlexBox::class.java),
            emptySet(), "layers")

    public override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Header").append(')') }

    public override fun fromJson(reader: JsonReader): Header {
        var _reader: JsonReader = reader
        var layers_: List<SlimFlexBox>? = null

        _reader.beginObject()
        while (_reader.hasNext()) {
            val _selectedName: Int = _reader.selectName(options)
            when (_selectedName) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> {
                    layers_ = listOfSlimFlexBoxAdapter.fromJson(_reader)
                    // A JSON null for layers is rejected here, because Header.layers cannot be
                    // null; if the key repeats, the last value wins.
                    if (layers_ == null) {
                        throw Util.unexpectedNull("layers", "layers", _reader)
                    }
                }
            }
        }
        _reader.endObject()
        // layers_ is still null only when the key never appeared, which throws a missing-property
        // error.
        val _result: Header = Header(
            layers = layers_ ?: throw Util.missingProperty("layers", "layers", _reader)
        )
        return _result
    }

    public override fun toJson(writer: JsonWriter, value_: Header?) {
        // Writing a null Header throws; callers that need JSON null wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("layers")
        listOfSlimFlexBoxAdapter.toJson(writer, value_.layers)
        writer.endObject()
    }
}
