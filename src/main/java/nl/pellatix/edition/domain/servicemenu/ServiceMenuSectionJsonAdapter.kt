/*
 * Converts a ServiceMenuSection to and from a JSON object with "title", "showHeader" and "items",
 * using three Moshi adapters resolved once at construction. Reading accepts the keys in any order
 * and stores each in a nullable local with its own seen-flag. Unknown keys are skipped. Only after
 * the object closes does it check that all three were present, and then it builds the section.
 * Writing always emits the three keys in a fixed order.
 */
package nl.pellatix.edition.domain.servicemenu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ServiceMenuSectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceMenuSection>() {
    /**
     * The indices 0, 1 and 2 follow this order and must match the branches in
     * nextServiceMenuSection.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "showHeader",
            "items")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showHeader")

    private val listOfServiceMenuItemAdapter: JsonAdapter<List<ServiceMenuItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ServiceMenuItem::class.java),
            emptySet(), "items")

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ServiceMenuSection").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): ServiceMenuSection =
            reader.nextServiceMenuSection { title, showHeader, items ->
        ServiceMenuSection(
            title = title!!,
            showHeader = showHeader!!,
            items = items!!
        )
    }

    /**
     * Presence is judged by the _setN flags, not by null, so an absent key is reported as
     * missingProperty. For example, {"title":"A","items":[]} completes the loop and then throws
     * missingProperty for "showHeader".
     */
    private inline fun JsonReader.nextServiceMenuSection(constructor: (
      String?,
      Boolean?,
      List<ServiceMenuItem>?) -> ServiceMenuSection) : ServiceMenuSection {
        var _v0: String? = null
        var _set0: Boolean = false
        var _v1: Boolean? = null
        var _set1: Boolean = false
        var _v2: List<ServiceMenuItem>? = null
        var _set2: Boolean = false
        beginObject()
        while (hasNext()) {
            // If a key appears twice, its later value overwrites the earlier one.
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                0 -> {
                    // An explicit JSON null for any of the three keys throws unexpectedNull at the
                    // reader's current path.
                    val newValue = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("title",
                    "title", this)
                    _v0 = newValue
                    _set0 = true
                }
                1 -> {
                    val newValue = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull("showHeader", "showHeader", this)
                    _v1 = newValue
                    _set1 = true
                }
                2 -> {
                    val newValue = listOfServiceMenuItemAdapter.fromJson(this) ?: throw Util.unexpectedNull("items", "items", this)
                    _v2 = newValue
                    _set2 = true
                }
            }
        }
        endObject()
        // The arguments are checked in order, so when several keys are missing, "title" is
        // reported first.
        return constructor(
          if (_set0) {
            _v0
          } else {
            throw Util.missingProperty("title", "title", this)
          },
          if (_set1) {
            _v1
          } else {
            throw Util.missingProperty("showHeader", "showHeader", this)
          },
          if (_set2) {
            _v2
          } else {
            throw Util.missingProperty("items", "items", this)
          }
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ServiceMenuSection?) {
        // A null value is rejected here; writing nulls needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output order is title, showHeader, items, whatever order the input had.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("showHeader")
        booleanAdapter.toJson(writer, value_.showHeader)
        writer.name("items")
        listOfServiceMenuItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
