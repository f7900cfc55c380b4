/*
 * Converts EditionGradient to and from a JSON object with keys direction, stops and colors. It
 * hands the values to a String adapter, a List<Float> adapter and a List<LightDarkColorStrings>
 * adapter obtained from Moshi. fromJson collects the three values and requires each one to be
 * present and non-null. It then calls the constructor, whose checks on direction, stop count and
 * colors can still throw after parsing succeeds. toJson writes the stored raw strings and lists,
 * not the converted properties.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EditionGradientJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EditionGradient>() {
  /**
   * The key order gives the indices in fromJson: 0 is direction, 1 is stops and 2 is colors.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("direction",
      "stops", "colors")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "directionString")

  /**
   * Types.newParameterizedType builds the List<Float> type so that Moshi can resolve an element
   * adapter. The boxed Float class is used because list elements are objects.
   */
  private val listOfFloatAdapter: JsonAdapter<List<Float>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Float::class.javaObjectType),
      emptySet(), "stopsList")

  private val listOfLightDarkColorStringsAdapter:
      JsonAdapter<List<LightDarkColorStrings>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LightDarkColorStrings::class.java),
      emptySet(), "stringColors")

  /**
   * 37 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 15 for "EditionGradient"
   * and 1 for ")".
   */
  override fun toString(): String = buildString(capacity = 37) {
      append("GeneratedJsonAdapter(").append("EditionGradient")
          .append(')')
    }

  override fun fromJson(reader: JsonReader): EditionGradient {
    var directionString: String? = null
    var stopsList: List<Float>? = null
    var stringColors: List<LightDarkColorStrings>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          val directionStringFromJson = stringAdapter.fromJson(reader)
          if (directionStringFromJson == null) {
            // Error messages give both the Kotlin property name and the JSON key, because the two
            // differ for all three fields.
            throw Util.unexpectedNull("directionString", "direction", reader)
          }
          directionString = directionStringFromJson
        }
        1 -> {
          val stopsListFromJson = listOfFloatAdapter.fromJson(reader)
          if (stopsListFromJson == null) {
            throw Util.unexpectedNull("stopsList", "stops", reader)
          }
          stopsList = stopsListFromJson
        }
        2 -> {
          val stringColorsFromJson = listOfLightDarkColorStringsAdapter.fromJson(reader)
          if (stringColorsFromJson == null) {
            throw Util.unexpectedNull("stringColors", "colors", reader)
          }
          stringColors = stringColorsFromJson
        }
        -1 -> {
          // Unknown keys are skipped, so extra fields in the JSON are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (directionString == null) {
      throw Util.missingProperty("directionString", "direction", reader)
    }
    if (stopsList == null) {
      throw Util.missingProperty("stopsList", "stops", reader)
    }
    if (stringColors == null) {
      throw Util.missingProperty("stringColors", "colors", reader)
    }
    return EditionGradient(directionString, stopsList, stringColors)
  }

  override fun toJson(writer: JsonWriter, value_: EditionGradient?) {
    value_
        ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    value_.let {
      writer.beginObject()
      writer.name("direction")
      this.stringAdapter.toJson(writer, it.directionString)
      writer.name("stops")
      this.listOfFloatAdapter.toJson(writer, it.stopsList)
      writer.name("colors")
      this.listOfLightDarkColorStringsAdapter.toJson(writer, it.stringColors)
      writer.endObject()
    }
  }
}
