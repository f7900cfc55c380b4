/*
 * Converts an article asset's JSON object to and from ArticleDataAsset, using one string adapter
 * for all three fields. Reading collects values into locals and builds the asset only after the
 * object closes, so caption, credit and fileName must each be present and non-null. Writing emits
 * all three keys in that order.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ArticleDataAssetJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleDataAsset>() {
  /**
   * The case numbers in fromJson follow this order: caption is 0, credit is 1 and fileName is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("caption", "credit", "fileName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "caption")

  /**
   * "GeneratedJsonAdapter(ArticleDataAsset)" is 21 + 16 + 1 = 38 characters, the builder's
   * starting capacity.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ArticleDataAsset").append(')')
      }

  public override fun fromJson(reader: JsonReader): ArticleDataAsset {
    return reader.run {
      var caption: String? = null
      var credit: String? = null
      var fileName: String? = null
      beginObject()
      while (hasNext()) {
        // An explicit null for a known key throws at once, and a repeated key overwrites the
        // earlier value.
        when (selectName(options)) {
          0 -> {
              caption = stringAdapter.fromJson(this)
              if (caption == null) {
                throw Util.unexpectedNull("caption", "caption", this)
              }
            }
          1 -> {
              credit = stringAdapter.fromJson(this)
              if (credit == null) {
                throw Util.unexpectedNull("credit", "credit", this)
              }
            }
          2 -> {
              fileName = stringAdapter.fromJson(this)
              if (fileName == null) {
                throw Util.unexpectedNull("fileName", "fileName", this)
              }
            }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            // Drops the unknown key's value so the next hasNext check starts at a name.
            skipValue()
          }
        }
      }
      endObject()
      // An asset that lacks any of the three keys fails here with a JsonDataException naming that
      // key.
      ArticleDataAsset(
          caption = caption ?: throw Util.missingProperty("caption", "caption", this),
          credit = credit ?: throw Util.missingProperty("credit", "credit", this),
          fileName = fileName ?: throw Util.missingProperty("fileName", "fileName", this)
      )
        }
  }

  public override fun toJson(writer: JsonWriter, value_: ArticleDataAsset?) {
    // Null is refused here; nullable asset slots need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("caption")
    stringAdapter.toJson(writer, value_.caption)
    writer.name("credit")
    stringAdapter.toJson(writer, value_.credit)
    writer.name("fileName")
    stringAdapter.toJson(writer, value_.fileName)
    writer.endObject()
  }
}
