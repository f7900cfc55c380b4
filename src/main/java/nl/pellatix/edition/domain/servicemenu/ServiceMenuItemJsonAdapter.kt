/*
 * Reads a ServiceMenuItem from a JSON object and writes it back. fromJson accepts keys in any
 * order and reads each value through an adapter for its type. It requires title, subtitle and type
 * to be present and non-null, and records in a bit mask which of the two defaulted fields
 * appeared. When both appeared, it calls the primary constructor. Otherwise it calls Kotlin's
 * defaults constructor, looked up by reflection and cached, so missing fields take their declared
 * defaults. toJson writes all six fields in a fixed order.
 */
package nl.pellatix.edition.domain.servicemenu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ServiceMenuItemJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceMenuItem>() {

    /**
     * The index in this list is the number selectName returns, so the when branches 0 to 5 must
     * keep this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "subtitle", "type", "url", "extra", "submenu")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val serviceMenuItemTypeAdapter: JsonAdapter<ServiceMenuItemType> =
        moshi.adapter(ServiceMenuItemType::class.java, emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")
    private val nullableServiceMenuAdapter: JsonAdapter<ServiceMenu?> =
        moshi.adapter(ServiceMenu::class.java, emptySet(), "submenu")
    /**
     * Caches the reflective constructor lookup. Concurrent first calls may each look it up, and
     * the last one stored is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ServiceMenuItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ServiceMenuItem)"

    override fun fromJson(reader: JsonReader): ServiceMenuItem {
        var title: String? = null
        var subtitle: String? = null
        var type: ServiceMenuItemType? = null
        var url: String? = null
        var extra: String? = null
        var submenu: ServiceMenu? = null
        // Every bit starts set, meaning "use the default". Bit 4 (0x10) is cleared when extra is
        // read and bit 5 (0x20) when submenu is read, matching their parameter positions.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A repeated key overwrites the earlier value. An explicit null throws here,
                    // while an absent key throws only after the object ends.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    continue
                }
                1 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                    continue
                }
                2 -> {
                    type = serviceMenuItemTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    continue
                }
                3 -> {
                    // url has no default, so a missing or null url simply stays null and leaves
                    // the mask untouched.
                    url = nullableStringAdapter.fromJson(reader)
                    continue
                }
                4 -> {
                    extra = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    submenu = nullableServiceMenuAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // Both defaulted properties were present, so the primary constructor can be used
        if (mask == 0xFFFFFFCF.toInt()) {
            return ServiceMenuItem(
                title ?: throw Util.missingProperty("title", "title", reader),
                subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                url,
                extra,
                submenu
            )
        }
        // For example, if only extra is present the mask is 0xFFFFFFEF, which differs from
        // 0xFFFFFFCF, so this path runs and submenu gets its default null.
        val localConstructor = constructorRef
            ?: ServiceMenuItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, ServiceMenuItemType::class.java, String::class.java, String::class.java, ServiceMenu::class.java, java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    constructorRef = it
                }
        // The trailing null fills the marker parameter that the defaults constructor takes after
        // the mask.
        val instance = localConstructor.newInstance(
            title ?: throw Util.missingProperty("title", "title", reader),
            subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            url,
            extra,
            submenu,
            mask,
            null
        )
        return instance
    }

    override fun toJson(writer: JsonWriter, value_: ServiceMenuItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("type")
        serviceMenuItemTypeAdapter.toJson(writer, value_.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("extra")
        nullableStringAdapter.toJson(writer, value_.extra)
        writer.name("submenu")
        nullableServiceMenuAdapter.toJson(writer, value_.submenu)
        writer.endObject()
    }
}
