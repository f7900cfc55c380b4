/*
 * Converts ResolveResponse to and from a JSON object with five required keys. Each key is read
 * into a nullable local as the object is walked, keys not in the list are skipped, and the
 * instance is built only once the object is closed. Tracking, the PayWall list and
 * TemplatesResponseRaw are handed to whatever adapters the given Moshi supplies, so their JSON
 * shape is set there. Note that the JSON key trackingId holds a whole Tracking value, not an id
 * string.
 */
package com.pellatix.temptationsdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ResolveResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ResolveResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("reducedContent", "trackingId",
      "payWalls", "rawResponse", "auth")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "reducedContent")

  private val trackingAdapter: JsonAdapter<Tracking> = moshi.adapter(Tracking::class.java,
      emptySet(), "trackingId")

  /**
   * newParameterizedType builds the List<PayWall> type, so Moshi returns a list adapter that reads
   * each element through the PayWall adapter.
   */
  private val listOfPayWallAdapter: JsonAdapter<List<PayWall>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PayWall::class.java), emptySet(),
          "payWalls")

  private val templatesResponseRawAdapter: JsonAdapter<TemplatesResponseRaw> =
      moshi.adapter(TemplatesResponseRaw::class.java, emptySet(), "rawResponse")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "auth")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ResolveResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ResolveResponse {
    var reducedContent: Boolean? = null
    var trackingId: Tracking? = null
    var payWalls: List<PayWall>? = null
    var rawResponse: TemplatesResponseRaw? = null
    var auth: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // The branch numbers follow the order of names in options: 0 reducedContent, 1 trackingId, 2
      // payWalls, 3 rawResponse, 4 auth. If options is reordered, these numbers must be changed to
      // match.
      when (reader.selectName(options)) {
        0 -> reducedContent = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reducedContent", "reducedContent", reader)
        1 -> trackingId = trackingAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("trackingId", "trackingId", reader)
        2 -> payWalls = listOfPayWallAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("payWalls", "payWalls", reader)
        3 -> rawResponse = templatesResponseRawAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("rawResponse", "rawResponse", reader)
        4 -> auth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auth", "auth",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the next
          // hasNext starts at the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run in the order the arguments are written. For example, a body
    // holding only reducedContent and auth fails first on trackingId.
    return ResolveResponse(
        reducedContent = reducedContent ?: throw Util.missingProperty("reducedContent",
            "reducedContent", reader),
        trackingId = trackingId ?: throw Util.missingProperty("trackingId", "trackingId", reader),
        payWalls = payWalls ?: throw Util.missingProperty("payWalls", "payWalls", reader),
        rawResponse = rawResponse ?: throw Util.missingProperty("rawResponse", "rawResponse",
            reader),
        auth = auth ?: throw Util.missingProperty("auth", "auth", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResolveResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every call writes all five keys, in the same order that options lists them, and never omits
    // one.
    writer.beginObject()
    writer.name("reducedContent")
    booleanAdapter.toJson(writer, value_.reducedContent)
    writer.name("trackingId")
    trackingAdapter.toJson(writer, value_.trackingId)
    writer.name("payWalls")
    listOfPayWallAdapter.toJson(writer, value_.payWalls)
    writer.name("rawResponse")
    templatesResponseRawAdapter.toJson(writer, value_.rawResponse)
    writer.name("auth")
    stringAdapter.toJson(writer, value_.auth)
    writer.endObject()
  }
}
