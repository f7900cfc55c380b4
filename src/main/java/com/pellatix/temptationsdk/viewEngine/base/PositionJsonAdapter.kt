/*
 * Moshi adapter that stores a Position as its name string and rebuilds it from that string through
 * Position.fromName.
 */
package com.pellatix.temptationsdk.viewEngine.base

import com.pellatix.temptationsdk.data.model.Position
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class PositionJsonAdapter {

    @ToJson
    fun toJson(writer: JsonWriter, value: Position) {
        writer.value(value.name)
    }

    @FromJson
    fun fromJson(jsonReader: JsonReader): Position {
        // Reading consumes exactly one string token.
        return Position.fromName(jsonReader.nextString())
    }
}
