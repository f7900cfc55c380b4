/*
 * Converts EditionArchiveItem objects to and from JSON objects with Moshi, passing each field to a
 * String or Date adapter taken from the Moshi instance when this adapter is constructed. Reading
 * collects fields into local nullable variables in any key order and skips unknown keys, then
 * checks that each required field arrived. Only titleOverride is tracked in a bitmask. When it is
 * absent, the item is built through a reflective constructor so that its declared default applies.
 * Writing emits all eight keys in a fixed order.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class EditionArchiveItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditionArchiveItem>() {
    /**
     * The order matters: selectName returns the index of a name in this list, and those indices
     * are the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "url",
        "assetBundleUrl", "publicationTime", "storagePath", "issueDate", "titleOverride")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * The Moshi instance must have a Date adapter registered, since Moshi has none built in;
     * otherwise this line throws and the adapter cannot be created.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "publicationTime")

    @Volatile
    private var constructorRef: Constructor<EditionArchiveItem>? = null

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("EditionArchiveItem").append(')')
    }

    public override fun fromJson(reader: JsonReader): EditionArchiveItem {
        var id: String? = null
        var title: String? = null
        var url: String? = null
        var assetBundleUrl: String? = null
        var publicationTime: Date? = null
        var storagePath: String? = null
        var issueDate: Date? = null
        var titleOverride: String? = null
        // Starts with all bits set. Bit 7 (0x80) marks titleOverride as missing and is cleared
        // once its key is read, even if its value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a non-null field throws here, at read time. A
                // duplicate key simply overwrites the earlier value.
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }

                1 -> {
                    // Nullable fields accept JSON null and are not tracked in the mask, so for
                    // title an absent key and a null value give the same result.
                    title = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
                }

                3 -> {
                    assetBundleUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("assetBundleUrl", "assetBundleUrl", reader)
                }

                4 -> {
                    publicationTime = dateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("publicationTime", "publicationTime", reader)
                }

                5 -> {
                    storagePath = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("storagePath", "storagePath", reader)
                }

                6 -> {
                    issueDate = dateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("issueDate", "issueDate", reader)
                }

                7 -> {
                    titleOverride = nullableStringAdapter.fromJson(reader)
                    // Example: -1 and 0x80.inv() gives 0xFFFFFF7F, which is -0x81, the value
                    // tested after the loop.
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // This equals -0x81 only when titleOverride was present, so every argument has a value and
        // the normal constructor is used. Required fields that are still missing throw
        // missingProperty here, after the whole object was read.
        if (mask == -0x81) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return EditionArchiveItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title,
                url = url ?: throw Util.missingProperty("url", "url", reader),
                assetBundleUrl = assetBundleUrl ?: throw Util.missingProperty("assetBundleUrl",
                    "assetBundleUrl", reader),
                publicationTime = publicationTime ?: throw
                        Util.missingProperty("publicationTime", "publicationTime", reader),
                storagePath = storagePath ?: throw
                        Util.missingProperty("storagePath", "storagePath", reader),
                issueDate = issueDate ?: throw Util.missingProperty("issueDate", "issueDate", reader),
                titleOverride = titleOverride
            )
        } else {
            // Reflection with all parameters, use DefaultConstructorMarker
            val localConstructor: Constructor<EditionArchiveItem> =
                this.constructorRef ?:
                        EditionArchiveItem::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Date::class.java, String::class.java, Date::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The Kotlin constructor for default arguments takes the mask after the real
            // arguments, followed by a marker argument passed as null. Bit 7 still being set makes
            // it use titleOverride's declared default instead of the null passed for it.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title,
                url ?: throw Util.missingProperty("url", "url", reader),
                assetBundleUrl ?: throw Util.missingProperty("assetBundleUrl", "assetBundleUrl",
                    reader),
                publicationTime ?: throw Util.missingProperty("publicationTime", "publicationTime",
                    reader),
                storagePath ?: throw Util.missingProperty("storagePath", "storagePath", reader),
                issueDate ?: throw Util.missingProperty("issueDate", "issueDate", reader),
                titleOverride,
                mask,
                null
            )
        }
    }

    /**
     * A null root value is rejected, so callers must wrap this adapter with nullSafe(). Title and
     * titleOverride are written even when null; whether such a pair appears in the output depends
     * on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value: EditionArchiveItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("assetBundleUrl")
        stringAdapter.toJson(writer, value.assetBundleUrl)
        writer.name("publicationTime")
        // Dates are written in whatever format the Moshi instance's Date adapter produces, and
        // fromJson relies on that same adapter to read them back.
        dateAdapter.toJson(writer, value.publicationTime)
        writer.name("storagePath")
        stringAdapter.toJson(writer, value.storagePath)
        writer.name("issueDate")
        dateAdapter.toJson(writer, value.issueDate)
        writer.name("titleOverride")
        nullableStringAdapter.toJson(writer, value.titleOverride)
        writer.endObject()
    }
}
