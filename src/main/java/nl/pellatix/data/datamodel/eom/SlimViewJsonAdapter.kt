/*
 * Converts SlimView objects to and from JSON objects with Moshi, handing each property's value to
 * a per-type adapter obtained from Moshi when the adapter is built. Reading walks the object's
 * keys against a fixed name list and records in a bitmask which of six tracked properties (the
 * four paddings, boxStyle and src) appeared. If all six appeared, the SlimView constructor is
 * called directly. Otherwise a cached reflective constructor receives the mask and fills in
 * whichever arguments are still marked absent. Writing emits all twelve keys in one fixed order.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SlimViewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SlimView>() {
  /**
   * The order of these keys fixes the index that selectName returns, so each numbered branch in
   * fromJson must keep matching its key's position in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "text", "paddingLeft",
      "paddingRight", "paddingTop", "paddingBottom", "textStyle", "imageStyle", "spacerStyle",
      "constraints", "boxStyle", "src")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "paddingLeft")

  private val nullableSlimTextStyleAdapter: JsonAdapter<SlimTextStyle?> =
      moshi.adapter(SlimTextStyle::class.java, emptySet(), "textStyle")

  private val nullableSlimImageStyleAdapter: JsonAdapter<SlimImageStyle?> =
      moshi.adapter(SlimImageStyle::class.java, emptySet(), "imageStyle")

  private val nullableSlimSpacerStyleAdapter: JsonAdapter<SlimSpacerStyle?> =
      moshi.adapter(SlimSpacerStyle::class.java, emptySet(), "spacerStyle")

  private val slimViewConstraintsAdapter: JsonAdapter<SlimViewConstraints> =
      moshi.adapter(SlimViewConstraints::class.java, emptySet(), "constraints")

  private val nullableSlimTeaserAdapter: JsonAdapter<SlimTeaser?> =
      moshi.adapter(SlimTeaser::class.java, emptySet(), "boxStyle")

  private val nullableSlimSourceAdapter: JsonAdapter<SlimSource?> =
      moshi.adapter(SlimSource::class.java, emptySet(), "src")

  @Volatile
  private var constructorRef: Constructor<SlimView>? = null

  /**
   * The capacity 30 is exactly the length of "GeneratedJsonAdapter(SlimView)".
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("SlimView").append(')')
      }

  public override fun fromJson(reader: JsonReader): SlimView {
    var type: String? = null
    var text: String? = null
    // Paddings start at 0 rather than null, so the casts in the direct call and the primitive int
    // parameters of the reflective call never receive null; an absent padding simply keeps its
    // mask bit set.
    var paddingLeft: Int? = 0
    var paddingRight: Int? = 0
    var paddingTop: Int? = 0
    var paddingBottom: Int? = 0
    var textStyle: SlimTextStyle? = null
    var imageStyle: SlimImageStyle? = null
    var spacerStyle: SlimSpacerStyle? = null
    var constraints: SlimViewConstraints? = null
    var boxStyle: SlimTeaser? = null
    var src: SlimSource? = null
    // Every bit starts set. Reading paddingLeft, paddingRight, paddingTop, paddingBottom, boxStyle
    // or src clears bit 2, 3, 4, 5, 10 or 11, which is that argument's position in the
    // constructor. Bits still set mark arguments the reflective constructor must fill itself.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            type = stringAdapter.fromJson(reader)
            // A present key holding JSON null fails here, whereas a missing key is only caught by
            // missingProperty when the object is built.
            if (type == null) {
                throw Util.unexpectedNull("type", "type", reader)
            }
            }
        1 -> {
            // text is not tracked in the mask, so a missing text just stays null.
            text = nullableStringAdapter.fromJson(reader)
            }
        2 -> {
            paddingLeft = intAdapter.fromJson(reader)
            if (paddingLeft == null) {
                throw Util.unexpectedNull("paddingLeft", "paddingLeft", reader)
            }
            mask0 = mask0 and 0xfffffffb.toInt()
            }
        3 -> {
            paddingRight = intAdapter.fromJson(reader)
            if (paddingRight == null) {
                throw Util.unexpectedNull("paddingRight", "paddingRight", reader)
            }
            mask0 = mask0 and 0xfffffff7.toInt()
            }
        4 -> {
            paddingTop = intAdapter.fromJson(reader)
            if (paddingTop == null) {
                throw Util.unexpectedNull("paddingTop", "paddingTop", reader)
            }
            mask0 = mask0 and 0xffffffef.toInt()
            }
        5 -> {
            paddingBottom = intAdapter.fromJson(reader)
            if (paddingBottom == null) {
                throw Util.unexpectedNull("paddingBottom", "paddingBottom", reader)
            }
            mask0 = mask0 and 0xffffffdf.toInt()
            }
        6 -> {
            textStyle = nullableSlimTextStyleAdapter.fromJson(reader)
            }
        7 -> {
            imageStyle = nullableSlimImageStyleAdapter.fromJson(reader)
            }
        8 -> {
            spacerStyle = nullableSlimSpacerStyleAdapter.fromJson(reader)
            }
        9 -> {
            constraints = slimViewConstraintsAdapter.fromJson(reader)
            if (constraints == null) {
                throw Util.unexpectedNull("constraints", "constraints", reader)
            }
            }
        10 -> {
            // Unlike the required fields, a JSON null here is accepted and still clears the bit,
            // so the object receives null instead of what the constructor would supply for an
            // absent value.
            boxStyle = nullableSlimTeaserAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
            }
        11 -> {
            src = nullableSlimSourceAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffff7ff.toInt()
            }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
            }
      }
    }
    reader.endObject()
    // 0xfffff3c3 is -1 with exactly bits 2–5, 10 and 11 cleared, so equality means all six tracked
    // keys were read. For example, an object whose only tracked key is paddingLeft leaves the mask
    // at 0xfffffffb and takes the reflective branch.
    return if (mask0 == 0xfffff3c3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      // Non-null value is guaranteed by reader.hasNext() and the subsequent null check that
      // throws on unexpected null values.
      @Suppress(
          "UNCHECKED_CAST",
          "USELESS_ELVIS"
      )
      SlimView(
        type ?: throw Util.missingProperty("type", "type", reader),
        text,
        paddingLeft as Int,
        paddingRight as Int,
        paddingTop as Int,
        paddingBottom as Int,
        textStyle,
        imageStyle,
        spacerStyle,
        constraints ?: throw Util.missingProperty("constraints", "constraints", reader),
        boxStyle,
        src
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<SlimView> = this.constructorRef ?:
          SlimView::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, SlimTextStyle::class.java,
          SlimImageStyle::class.java, SlimSpacerStyle::class.java, SlimViewConstraints::class.java,
          SlimTeaser::class.java, SlimSource::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The lookup above lists the twelve property types, then an int for the mask and Moshi's
      // marker type; the final null passed here fills that marker slot.
      localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          text,
          paddingLeft,
          paddingRight,
          paddingTop,
          paddingBottom,
          textStyle,
          imageStyle,
          spacerStyle,
          constraints ?: throw Util.missingProperty("constraints", "constraints", reader),
          boxStyle,
          src,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SlimView?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in the same order as options, including keys whose value is null; only
    // type and constraints go through non-null adapters.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("paddingLeft")
    intAdapter.toJson(writer, value_.paddingLeft)
    writer.name("paddingRight")
    intAdapter.toJson(writer, value_.paddingRight)
    writer.name("paddingTop")
    intAdapter.toJson(writer, value_.paddingTop)
    writer.name("paddingBottom")
    intAdapter.toJson(writer, value_.paddingBottom)
    writer.name("textStyle")
    nullableSlimTextStyleAdapter.toJson(writer, value_.textStyle)
    writer.name("imageStyle")
    nullableSlimImageStyleAdapter.toJson(writer, value_.imageStyle)
    writer.name("spacerStyle")
    nullableSlimSpacerStyleAdapter.toJson(writer, value_.spacerStyle)
    writer.name("constraints")
    slimViewConstraintsAdapter.toJson(writer, value_.constraints)
    writer.name("boxStyle")
    nullableSlimTeaserAdapter.toJson(writer, value_.boxStyle)
    writer.name("src")
    nullableSlimSourceAdapter.toJson(writer, value_.src)
    writer.endObject()
  }
}
