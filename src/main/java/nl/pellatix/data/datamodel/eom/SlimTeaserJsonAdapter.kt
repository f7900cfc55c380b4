/*
 * Maps SlimTeaser to and from a JSON object with eight keys. fromJson reads the keys in any order
 * through per-type adapters, records in a bitmask which of the seven defaulted properties were
 * present, and requires layers. When all seven were read it calls the constructor directly.
 * Otherwise it calls the Kotlin defaults constructor, which is looked up once by reflection and
 * kept in constructorRef, so missing properties get their declared defaults. toJson writes the
 * keys in declaration order.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SlimTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<SlimTeaser>() {
  /**
   * selectName returns the index of a key in this list, or -1 for any other key, which is then
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("teaserId", "articleId",
      "articleRef", "externalUrl", "dimensions", "teaserLink", "trackingInfo", "layers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "teaserId")

  /**
   * Shared by articleId, externalUrl and teaserLink.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "articleId")

  private val nullableSlimArticleRefAdapter: JsonAdapter<SlimArticleRef?> =
      moshi.adapter(SlimArticleRef::class.java, emptySet(), "articleRef")

  private val nullableTeaserDimensionAdapter: JsonAdapter<TeaserDimension?> =
      moshi.adapter(TeaserDimension::class.java, emptySet(), "dimensions")

  private val nullableTeaserTrackingInfoAdapter: JsonAdapter<TeaserTrackingInfo?> =
      moshi.adapter(TeaserTrackingInfo::class.java, emptySet(), "trackingInfo")

  private val listOfSlimFlexBoxAdapter: JsonAdapter<List<SlimFlexBox>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SlimFlexBox::class.java),
      emptySet(), "layers")

  @Volatile
  private var constructorRef: Constructor<SlimTeaser>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SlimTeaser").append(')') }

  override fun fromJson(reader: JsonReader): SlimTeaser {
    var teaserId: String? = null
    var articleId: String? = null
    var articleRef: SlimArticleRef? = null
    var externalUrl: String? = null
    var dimensions: TeaserDimension? = null
    var teaserLink: String? = null
    var trackingInfo: TeaserTrackingInfo? = null
    var layers: List<SlimFlexBox>? = null
    // All bits start set, and bits 0 to 6 follow the order teaserId through trackingInfo. A set
    // bit makes the defaults constructor use that property's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null teaserId throws instead of getting a random UUID.
            teaserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teaserId",
                "teaserId", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            articleId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            articleRef = nullableSlimArticleRefAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            // The bit is cleared even for a null value, so an explicit null is kept instead of the
            // default derived from articleRef.
            externalUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            dimensions = nullableTeaserDimensionAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            teaserLink = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            trackingInfo = nullableTeaserTrackingInfoAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            // layers has no default and no bit, and a null value throws here.
            layers = listOfSlimFlexBoxAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "layers", "layers", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has the low seven bits cleared, so it matches only when every defaulted key was
    // present. For example, JSON with only articleRef and layers leaves 0xfffffffb, which takes
    // the reflective path, and externalUrl then defaults to articleRef?.url.
    return if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SlimTeaser(
          teaserId = teaserId as String,
          articleId = articleId,
          articleRef = articleRef,
          externalUrl = externalUrl,
          dimensions = dimensions,
          teaserLink = teaserLink,
          trackingInfo = trackingInfo,
          layers = layers ?: throw Util.missingProperty("layers", "layers", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SlimTeaser> = this.constructorRef ?:
          SlimTeaser::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          SlimArticleRef::class.java, String::class.java, TeaserDimension::class.java,
          String::class.java, TeaserTrackingInfo::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The final null fills the marker slot, and layers is checked again because this path also
      // requires it.
      localConstructor.newInstance(
          teaserId,
          articleId,
          articleRef,
          externalUrl,
          dimensions,
          teaserLink,
          trackingInfo,
          layers ?: throw Util.missingProperty("layers", "layers", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SlimTeaser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("teaserId")
    stringAdapter.toJson(writer, value_.teaserId)

    writer.name("articleId")
    nullableStringAdapter.toJson(writer, value_.articleId)

    writer.name("articleRef")
    nullableSlimArticleRefAdapter.toJson(writer, value_.articleRef)

    writer.name("externalUrl")
    nullableStringAdapter.toJson(writer, value_.externalUrl)

    writer.name("dimensions")
    nullableTeaserDimensionAdapter.toJson(writer, value_.dimensions)

    writer.name("teaserLink")
    nullableStringAdapter.toJson(writer, value_.teaserLink)

    writer.name("trackingInfo")
    nullableTeaserTrackingInfoAdapter.toJson(writer, value_.trackingInfo)

    writer.name("layers")
    // layers is non-null in SlimTeaser, so the list adapter writes an array here.
    listOfSlimFlexBoxAdapter.toJson(writer, value_.layers)

    writer.endObject()
  }
}
