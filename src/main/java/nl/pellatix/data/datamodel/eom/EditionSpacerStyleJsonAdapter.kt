/*
 * Reads and writes EditionSpacerStyle as a JSON object, letting height and width be absent so
 * their defaults of 0 apply. fromJson records which of those two keys appeared in a bit mask. When
 * both appeared, it calls the ordinary constructor. Otherwise it calls, by reflection, the Kotlin
 * constructor that takes the mask and fills in the defaults, caching that constructor in
 * constructorRef.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditionSpacerStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditionSpacerStyle>() {
  /**
   * Caches the reflected constructor; if two threads race, each only repeats the lookup and stores
   * the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<EditionSpacerStyle>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("height", "width", "color")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "height")

  private val nullableLightDarkColorAdapter: JsonAdapter<LightDarkColor?> =
      moshi.adapter(LightDarkColor::class.java, emptySet(), "color")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EditionSpacerStyle").append(')')
  }

  override fun fromJson(reader: JsonReader): EditionSpacerStyle {
    var height: Int? = 0
    var width: Int? = 0
    var color: LightDarkColor? = null
    // Every bit starts set; reading height clears bit 0 and reading width clears bit 1. For
    // example, with only width present mask0 ends as 0xfffffffd, so bit 0 tells the constructor to
    // use height's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
              reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
              reader)
          mask0 = mask0 and 2.inv()
        }
        // color accepts JSON null, and an absent key also leaves it null.
        2 -> color = nullableLightDarkColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared, so both keys were present and no default is needed.
    return if (mask0 == 0xfffffffc.toInt()) {
      EditionSpacerStyle(
          height = height!!,
          width = width!!,
          color = color
      )
    } else {
      var localConstructor: Constructor<EditionSpacerStyle>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor =

            EditionSpacerStyle::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, LightDarkColor::class.java, Int::class.javaPrimitiveType,
			Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The trailing null fills the marker parameter that the defaults constructor requires.
      localConstructor.newInstance(
          height,
          width,
          color,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EditionSpacerStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("color")
    nullableLightDarkColorAdapter.toJson(writer, value_.color)
    writer.endObject()
  }
}
