/*
 * Converts UpdateTokenRequestBody to and from a JSON object, reading and writing all four fields
 * through one String adapter. Reading matches keys by index, skips unknown ones, rejects null
 * values and clears a mask bit for each defaulted field it finds. If both defaulted fields are
 * present, it calls the constructor directly. Otherwise it calls the synthetic defaults
 * constructor by reflection and caches that constructor across calls. Writing emits all four keys
 * in a fixed order.
 */
package nl.pellatix.network.api.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateTokenRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateTokenRequestBody>() {
  /**
   * selectName returns these positions, so their order must match the when branches 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("newDeviceToken", "oldDeviceToken",
      "applicationMode", "platformIdentifier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "newDeviceToken")

  @Volatile
  private var constructorRef: Constructor<UpdateTokenRequestBody>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UpdateTokenRequestBody").append(')')
  }

  override fun fromJson(reader: JsonReader): UpdateTokenRequestBody {
    var newDeviceToken: String? = null
    var oldDeviceToken: String? = null
    var applicationMode: String? = null
    var platformIdentifier: String? = null
    // Bits 2 and 3 stand for applicationMode and platformIdentifier, the third and fourth
    // constructor parameters; a cleared bit means the value was read from JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here, even for the defaulted fields, instead of falling back to the
        // default.
        0 -> newDeviceToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newDeviceToken",
            "newDeviceToken", reader)
        1 -> oldDeviceToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldDeviceToken",
            "oldDeviceToken", reader)
        2 -> {
          applicationMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationMode",
              "applicationMode", reader)
          // $mask = $mask and (1 shl <paramPosition>).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          platformIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platformIdentifier",
              "platformIdentifier", reader)
          // $mask = $mask and (1 shl <paramPosition>).inv()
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
    // -1 with bits 2 and 3 cleared equals 0xfffffff3, which is reached only when both defaulted
    // fields were read, so the !! below cannot throw.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UpdateTokenRequestBody(
          newDeviceToken = newDeviceToken ?: throw Util.missingProperty("newDeviceToken",
              "newDeviceToken", reader),
          oldDeviceToken = oldDeviceToken ?: throw Util.missingProperty("oldDeviceToken",
              "oldDeviceToken", reader),
          applicationMode = applicationMode!!,
          platformIdentifier = platformIdentifier!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    var localConstructor = this.constructorRef
    if (localConstructor == null) {
      localConstructor = UpdateTokenRequestBody::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    }
    // Example: a body with only the two tokens leaves mask0 at -1, so the constructor fills in
    // "release" and "Android" for the null arguments; missing tokens still throw.
    return localConstructor.newInstance(
        newDeviceToken ?: throw Util.missingProperty("newDeviceToken", "newDeviceToken", reader),
        oldDeviceToken ?: throw Util.missingProperty("oldDeviceToken", "oldDeviceToken", reader),
        applicationMode,
        platformIdentifier,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateTokenRequestBody?) {
    // Callers that need null must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("newDeviceToken")
    stringAdapter.toJson(writer, value.newDeviceToken)
    writer.name("oldDeviceToken")
    stringAdapter.toJson(writer, value.oldDeviceToken)
    writer.name("applicationMode")
    stringAdapter.toJson(writer, value.applicationMode)
    writer.name("platformIdentifier")
    stringAdapter.toJson(writer, value.platformIdentifier)
    writer.endObject()
  }
}
