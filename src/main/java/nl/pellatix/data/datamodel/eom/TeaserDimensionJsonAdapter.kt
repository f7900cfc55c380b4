/*
 * Reads and writes TeaserDimension as a JSON object with Moshi, mapping the "aspectRatio" key to
 * the aspectRatioString property. Reading fills four locals and clears one mask bit for each key
 * it sees. If all four keys were present, the object is built directly. Otherwise a cached
 * reflective constructor applies TeaserDimension's declared defaults to the keys still marked
 * absent. The derived aspectRatio value is neither read nor written.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeaserDimensionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeaserDimension>() {
      private val options: JsonReader.Options = JsonReader.Options.of("type", "widthPercent",
          "aspectRatio", "height")

      private val stringAdapter: JsonAdapter<String> =
          moshi.adapter(String::class.java, emptySet(), "type")

      private val nullableFloatAdapter: JsonAdapter<Float?> =
          moshi.adapter(Float::class.javaObjectType, emptySet(), "widthPercent")

      private val nullableStringAdapter: JsonAdapter<String?> =
          moshi.adapter(String::class.java, emptySet(), "aspectRatioString")

      private val nullableIntAdapter: JsonAdapter<Int?> =
          moshi.adapter(Int::class.javaObjectType, emptySet(), "height")

      /**
       * Filled on the first read that lacks any key, then reused for later reads.
       */
      @Volatile
      private var constructorRef: Constructor<TeaserDimension>? = null

      /**
       * The capacity 37 is exactly the length of "GeneratedJsonAdapter(TeaserDimension)".
       */
      public override fun toString(): String = buildString(37) {
          append("GeneratedJsonAdapter(").append("TeaserDimension").append(')')
      }

      public override fun fromJson(reader: JsonReader): TeaserDimension {
        var type: String? = null
        var widthPercent: Float? = null
        var aspectRatioString: String? = null
        var height: Int? = null
        // Bits 0–3 stand for type, widthPercent, aspectRatioString and height. A key clears its
        // bit even when its value is JSON null (except type, which throws), so an explicit null
        // widthPercent yields null rather than the 0.85 default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
                type = stringAdapter.fromJson(reader)
                if (type == null) {
                    throw Util.unexpectedNull("type", "type", reader)
                }
                mask0 = mask0 and 0xfffffffe.toInt()
                }
            1 -> {
                widthPercent = nullableFloatAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffd.toInt()
                }
            2 -> {
                aspectRatioString = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffb.toInt()
                }
            3 -> {
                height = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffff7.toInt()
                }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
                }
          }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared, and bit 0 is only cleared after type
        // passed its null check, so the cast below holds. For {"type":"box","height":5} the mask
        // ends as 0xfffffff6, and the reflective path supplies widthPercent 0.85 and
        // aspectRatioString null.
        return if (mask0 == 0xfffffff0.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          @Suppress("UNCHECKED_CAST")
          TeaserDimension(
            type = type as String,
            widthPercent = widthPercent,
            aspectRatioString = aspectRatioString,
            height = height
          )
        } else {
          // Reflectively invoke the synthetic defaults constructor
          @Suppress("DEPRECATION")
          val localConstructor: Constructor<TeaserDimension> = this.constructorRef ?:
              TeaserDimension::class.java.getDeclaredConstructor(String::class.java,
              Float::class.javaObjectType, String::class.java, Int::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it
                  }
          // Missing keys pass null here, which the boxed Float and Int parameter types accept.
          // Their set mask bits make the constructor use the declared defaults instead, and the
          // final null fills the marker parameter.
          localConstructor.newInstance(
              type,
              widthPercent,
              aspectRatioString,
              height,
              mask0,
              null
          )
        }
      }

      public override fun toJson(writer: JsonWriter, value_: TeaserDimension?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written, with aspectRatio taken from the raw string, so a round
        // trip keeps the string rather than the parsed ratio.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("widthPercent")
        nullableFloatAdapter.toJson(writer, value_.widthPercent)
        writer.name("aspectRatio")
        nullableStringAdapter.toJson(writer, value_.aspectRatioString)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.endObject()
      }
    }
