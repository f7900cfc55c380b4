/*
 * Converts between JSON and EditionBackground and applies the Kotlin defaults of storagePath and
 * scaleType when their keys are missing. fromJson records in a bit mask which defaulted keys were
 * read. If both were read, it calls the normal constructor. Otherwise it calls the synthetic
 * defaults constructor through cached reflection and passes the mask so unset parameters get their
 * defaults.
 */
package nl.pellatix.data.datamodel.eom

import android.widget.ImageView

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class EditionBackgroundJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EditionBackground>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("source", "storagePath", "scaleType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "source")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "storagePath")

  private val scaleTypeAdapter: JsonAdapter<ImageView.ScaleType> =
      moshi.adapter(ImageView.ScaleType::class.java, setOf(JsonScaleType()), "scaleType")

  /**
   * Looked up on the first fromJson that lacks a defaulted key and reused afterwards; volatile so
   * a stored constructor is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<EditionBackground>? = null

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EditionBackground").append(')') }

  public override fun fromJson(reader: JsonReader): EditionBackground {
    // Bits are cleared for each parameter with a default value that was present in the JSON
    var mask0 = -1
    var source: String? = null
    var storagePath: String? = null
    var scaleType: ImageView.ScaleType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
              reader)
        }
        1 -> {
          storagePath = nullableStringAdapter.fromJson(reader)
          // Bit 1 stands for storagePath; it is cleared even when the JSON value is null, so an
          // explicit null is kept rather than defaulted.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // An explicit null scaleType throws instead of falling back to CENTER_CROP; only an
          // absent key gets the default.
          scaleType = scaleTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scaleType",
              "scaleType", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // source has no default, so bit 0 stays set. Clearing bits 1 and 2 from -1 leaves -7 (binary
    // ...11111001), which means both defaulted keys were present.
    if (mask0 == -7) {
      // All parameters with defaults are set, invoke the constructor directly
      return EditionBackground(
        source = source ?: throw Util.missingProperty("source", "source", reader),
        storagePath = storagePath,
        scaleType = scaleType as ImageView.ScaleType
      )
    }
    // Use the synthetic constructor so missing parameters get their default values
    val localConstructor: Constructor<EditionBackground> = this.constructorRef
        ?: EditionBackground::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, ImageView.ScaleType::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: with only "source" present, mask0 stays -1, so bits 1 and 2 tell the synthetic
    // constructor to use null and CENTER_CROP; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
      source ?: throw Util.missingProperty("source", "source", reader),
      storagePath,
      scaleType,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: EditionBackground?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source")
    stringAdapter.toJson(writer, value.source)
    writer.name("storagePath")
    nullableStringAdapter.toJson(writer, value.storagePath)
    writer.name("scaleType")
    scaleTypeAdapter.toJson(writer, value.scaleType)
    writer.endObject()
  }
}
