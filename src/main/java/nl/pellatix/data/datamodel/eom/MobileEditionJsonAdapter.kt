/*
 * Reads and writes MobileEdition as a JSON object with Moshi. One JsonReader.Options table maps
 * the nine field names to indexes, and fromJson branches on that index to delegate adapters built
 * once from the supplied Moshi. A required field that is missing or null raises an error.
 * trackingInfo is tracked in a bit mask, so a missing value falls back to the data class default
 * through Kotlin's default-argument constructor, which is found by reflection once and cached.
 * toJson writes all nine fields in a fixed order.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import nl.pellatix.data.cnv.model.CnvInfo
import java.lang.reflect.Constructor

public class MobileEditionJsonAdapter(moshi: Moshi) : JsonAdapter<MobileEdition>() {
  /**
   * The position of each name is the index selectName returns, so the branches in fromJson depend
   * on this order; reordering the names without changing those branches would put values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("root", "version",
      "id", "sections", "editionName", "editionDate", "editionDescription", "trackingInfo",
      "cnvInfo")

  /**
   * One String adapter serves root, id, editionName, editionDate and editionDescription; the last
   * argument only names the property in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "root")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "version")

  private val listOfMobileEditionSectionAdapter:
      JsonAdapter<List<MobileEditionSection>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      MobileEditionSection::class.java), emptySet(), "sections")

  private val editionTrackingInfoAdapter: JsonAdapter<EditionTrackingInfo> =
      moshi.adapter(EditionTrackingInfo::class.java, emptySet(), "trackingInfo")

  /**
   * Nullable, so a JSON null or an absent key leaves cnvInfo null instead of failing.
   */
  private val nullableCnvInfoAdapter: JsonAdapter<CnvInfo?> = moshi.adapter(CnvInfo::class.java,
      emptySet(), "cnvInfo")

  @Volatile
  private var constructorRef: Constructor<MobileEdition>? = null

  override fun toString(): String {
    return buildString(35) {
      append("GeneratedJsonAdapter(").append("MobileEdition").append(')')
    }
  }

  @Suppress("unused")
  override fun fromJson(reader: JsonReader): MobileEdition {
    var id: String? = null
    var version: Long? = null
    var root: String? = null
    var sections: List<MobileEditionSection>? = null
    var editionName: String? = null
    var editionDate: String? = null
    var editionDescription: String? = null
    var trackingInfo: EditionTrackingInfo? = null
    var cnvInfo: CnvInfo? = null
    // Every bit starts set. Bit 7 (0x80) belongs to trackingInfo, the only parameter with a
    // default, and clearing it records that the JSON supplied it; for example, -1 becomes
    // 0xffffff7f.
    var _mask0 = -1
    reader.beginObject()
    // A repeated key overwrites the earlier value, because each branch assigns without checking.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // root
          root = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("root", "root",
              reader)
        }
        1 -> {
          // version
          version = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
        }
        2 -> {
          // id
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        3 -> {
          // sections
          sections = listOfMobileEditionSectionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sections", "sections", reader)
        }
        4 -> {
          // editionName
          editionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("editionName",
              "editionName", reader)
        }
        5 -> {
          // editionDate
          editionDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("editionDate",
              "editionDate", reader)
        }
        6 -> {
          // editionDescription
          editionDescription = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("editionDescription", "editionDescription", reader)
        }
        7 -> {
          // trackingInfo
          trackingInfo = editionTrackingInfoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("trackingInfo", "trackingInfo", reader)
          _mask0 = _mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // cnvInfo
          cnvInfo = nullableCnvInfoAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask equal to 0xffffff7f means trackingInfo was present, so the plain constructor is used
    // and the cast below cannot fail. Any other value means it was absent.
    if (_mask0 == 0xffffff7f.toInt()) {
      return MobileEdition(
        root = root ?: throw Util.missingProperty("root", "root", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        sections = sections ?: throw Util.missingProperty("sections", "sections", reader),
        editionName = editionName ?: throw Util.missingProperty("editionName", "editionName",
            reader),
        editionDate = editionDate ?: throw Util.missingProperty("editionDate", "editionDate",
            reader),
        editionDescription = editionDescription ?: throw Util.missingProperty("editionDescription",
            "editionDescription", reader),
        trackingInfo = trackingInfo as EditionTrackingInfo,
        cnvInfo = cnvInfo
      )
    } else {
      // When trackingInfo is absent, this constructor takes an extra Int mask and a marker.
      // Because bit 7 is still set, Kotlin ignores the null passed for trackingInfo and computes
      // generateFallbackTrackingInfo(id, editionDate) instead.
      val localConstructor: Constructor<MobileEdition> = this.constructorRef ?:
          MobileEdition::class.java.getDeclaredConstructor(String::class.java, Long::class.java,
          String::class.java, List::class.java, String::class.java, String::class.java,
          String::class.java, EditionTrackingInfo::class.java, CnvInfo::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
      /* root */ root ?:
          throw Util.missingProperty("root", "root", reader),
      /* version */ version ?:
          throw Util.missingProperty("version", "version", reader),
      /* id */ id ?:
          throw Util.missingProperty("id", "id", reader),
      /* sections */ sections ?:
          throw Util.missingProperty("sections", "sections", reader),
      /* editionName */ editionName ?:
          throw Util.missingProperty("editionName", "editionName", reader),
      /* editionDate */ editionDate ?:
          throw Util.missingProperty("editionDate", "editionDate", reader),
      /* editionDescription */ editionDescription ?:
          throw Util.missingProperty("editionDescription", "editionDescription", reader),
      /* trackingInfo */ trackingInfo,
      /* cnvInfo */ cnvInfo,
      /* mask0 */ _mask0,
      /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * value_ must not be null. cnvInfo goes through the nullable adapter, so whether a null is
   * actually written depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MobileEdition?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("root")
    stringAdapter.toJson(writer, value_.root)
    writer.name("version")
    longAdapter.toJson(writer, value_.version)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("sections")
    listOfMobileEditionSectionAdapter.toJson(writer, value_.sections)
    writer.name("editionName")
    stringAdapter.toJson(writer, value_.editionName)
    writer.name("editionDate")
    stringAdapter.toJson(writer, value_.editionDate)
    writer.name("editionDescription")
    stringAdapter.toJson(writer, value_.editionDescription)
    writer.name("trackingInfo")
    editionTrackingInfoAdapter.toJson(writer, value_.trackingInfo)
    writer.name("cnvInfo")
    nullableCnvInfoAdapter.toJson(writer, value_.cnvInfo)
    writer.endObject()
  }
}
