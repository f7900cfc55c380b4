/*
 * Reads and writes TextOverride as a JSON object in which start and end are required ints and
 * values is optional. fromJson records in a bitmask which defaulted parameters arrived. If all of
 * them did, it calls the constructor directly. Otherwise it reflectively calls Kotlin's synthetic
 * defaults constructor, so the declared default fills the gap.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TextOverrideJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TextOverride>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "values")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "start")

  private val textOverrideValueAdapter: JsonAdapter<TextOverrideValue> =
      moshi.adapter<TextOverrideValue>(TextOverrideValue::class.java, emptySet(), "values")

  /**
   * Caches the reflective constructor lookup; if two threads race here, the lookup only runs twice
   * and both store an equivalent reference.
   */
  @Volatile
  private var constructorRef: Constructor<TextOverride>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TextOverride").append(')')
    }

  override fun fromJson(reader: JsonReader): TextOverride {
    var start: Int? = null
    var end: Int? = null
    var values: TextOverrideValue? = null
    // All bits set means no defaulted parameter has been seen yet; bit 2 stands for values, the
    // third constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> start = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
        1 -> end = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
        2 -> {
          values = textOverrideValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values", reader)
          // Example: -1 and 0xfffffffb gives -5, so the check after endObject takes the
          // direct-constructor path.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If values was absent, mask0 stays -1 and control falls through; values!! is sound on this
    // path because the bit is cleared only after values is assigned.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TextOverride(
          start = start ?: throw Util.missingProperty("start", "start", reader),
          end = end ?: throw Util.missingProperty("end", "end", reader),
          values = values!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<TextOverride> = this.constructorRef ?:
        TextOverride::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        TextOverrideValue::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The arguments are start, end, values (null here when absent), the mask telling the
    // constructor to use the default for bit 2, and null for the marker parameter.
    return localConstructor.newInstance(
        start ?: throw Util.missingProperty("start", "start", reader),
        end ?: throw Util.missingProperty("end", "end", reader),
        values,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: TextOverride?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    intAdapter.toJson(writer, value_.start)
    writer.name("end")
    intAdapter.toJson(writer, value_.end)
    writer.name("values")
    textOverrideValueAdapter.toJson(writer, value_.values)
    writer.endObject()
  }
}
