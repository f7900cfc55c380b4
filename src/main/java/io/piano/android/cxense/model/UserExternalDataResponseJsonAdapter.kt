/*
 * Converts UserExternalDataResponse to and from a JSON object whose "data" key holds a list of
 * UserExternalData. Each list element is parsed by whatever adapter Moshi supplies for
 * UserExternalData, so an element missing one of its required keys fails the whole response. Other
 * keys are skipped.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserExternalDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserExternalDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val listOfUserExternalDataAdapter: JsonAdapter<List<UserExternalData>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, UserExternalData::class.java),
        emptySet(), "items",
    )

    override fun toString(): String {
        return StringBuilder(46)
            .append("GeneratedJsonAdapter(").append("UserExternalDataResponse").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): UserExternalDataResponse {
        var items: List<UserExternalData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "data" value throws, and a repeated "data" key keeps the later list.
                0 -> items = listOfUserExternalDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "data" key gives an empty list. For example, {} yields items of size 0.
        return UserExternalDataResponse(
            items ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserExternalDataResponse?) {
        // A null response is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfUserExternalDataAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
