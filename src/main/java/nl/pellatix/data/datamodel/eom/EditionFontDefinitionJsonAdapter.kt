/*
 * Reads and writes an EditionFontDefinition as a JSON object with keys fontFamilyId, fontWeight
 * and fontStyle, using Moshi's Int and String adapters for the values. fromJson keeps each field
 * in a nullable local while it scans the object, then rejects any field that was absent before it
 * calls the constructor. toJson writes the three keys back in that fixed order.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditionFontDefinitionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EditionFontDefinition>() {
  /**
   * The order here sets the indices handled in fromJson: 0 is fontFamilyId, 1 is fontWeight and 2
   * is fontStyle.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "fontFamilyId", "fontWeight",
    "fontStyle"
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "fontFamilyId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fontStyle")

  /**
   * Capacity 43 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 21
   * for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(capacity = 43) {
      append("GeneratedJsonAdapter(").append("EditionFontDefinition")
          .append(')')
    }

  override fun fromJson(reader: JsonReader): EditionFontDefinition {
    var fontFamilyId: Int? = null
    var fontWeight: Int? = null
    var fontStyle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For a key not in options, selectName returns -1 and leaves the name unconsumed, so the
      // name and its value are skipped. A repeated known key overwrites the earlier value.
      when (reader.selectName(this.options)) {
        0 -> {
          val fontFamilyIdFromJson = intAdapter.fromJson(reader)
          // An explicit JSON null fails here, apart from a missing key, which is caught after the
          // loop.
          if (fontFamilyIdFromJson == null) {
            throw Util.unexpectedNull("fontFamilyId", "fontFamilyId", reader)
          }
          fontFamilyId = fontFamilyIdFromJson
        }
        1 -> {
          val fontWeightFromJson = intAdapter.fromJson(reader)
          if (fontWeightFromJson == null) {
            throw Util.unexpectedNull("fontWeight", "fontWeight", reader)
          }
          fontWeight = fontWeightFromJson
        }
        2 -> {
          val fontStyleFromJson = stringAdapter.fromJson(reader)
          if (fontStyleFromJson == null) {
            throw Util.unexpectedNull("fontStyle", "fontStyle", reader)
          }
          fontStyle = fontStyleFromJson
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every key must be present, so {"fontFamilyId":1,"fontWeight":400} fails on fontStyle.
    if (fontFamilyId == null) {
      throw Util.missingProperty("fontFamilyId", "fontFamilyId", reader)
    }
    if (fontWeight == null) {
      throw Util.missingProperty("fontWeight", "fontWeight", reader)
    }
    if (fontStyle == null) {
      throw Util.missingProperty("fontStyle", "fontStyle", reader)
    }
    return EditionFontDefinition(fontFamilyId, fontWeight, fontStyle)
  }

  override fun toJson(writer: JsonWriter, value_: EditionFontDefinition?) {
    val actualValue = (value_
        ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        )
    actualValue.let {
      writer.beginObject()
      writer.name("fontFamilyId")
      this.intAdapter.toJson(writer, it.fontFamilyId)
      writer.name("fontWeight")
      this.intAdapter.toJson(writer, it.fontWeight)
      writer.name("fontStyle")
      this.stringAdapter.toJson(writer, it.fontStyle)
      writer.endObject()
    }
  }
}
