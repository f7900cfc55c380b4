/*
 * Converts PushSettingConfig to and from JSON with Moshi. fromJson reads the object one key at a
 * time into local variables and keeps a bit mask of which defaulted fields were present. It then
 * calls either the plain constructor or the Kotlin defaults constructor, which it finds by
 * reflection. toJson writes every field back under the same JSON names. The per-type adapters are
 * resolved once when the adapter is built and shared by all fields of that type, and the reflected
 * constructor is cached after its first use.
 */
package nl.pellatix.edition.push.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushSettingConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PushSettingConfig>() {
    /**
     * Index order matters: selectName returns a key's position in this list, and the when branches
     * in fromJson depend on it. Three JSON names differ from their properties: description feeds
     * summary, subscribed feeds checked and enabledDuringOnboarding feeds enabledDuringOnBoarding.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "title", "description", "subscribed", "isHighlighted", "enabledDuringOnboarding", "needSyncWithServer")

    /**
     * One adapter serves both id and title, and a JSON null for either is rejected as soon as it
     * is read.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "summary")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "checked")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isHighlighted")

    /**
     * Cache of the reflected defaults constructor, filled on first use. Two threads may both look
     * it up at the start, which only repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<PushSettingConfig>? = null

    override fun fromJson(reader: JsonReader): PushSettingConfig {
        reader.beginObject()

        var id: String? = null
        var title: String? = null
        var summary: String? = null
        var checked: Boolean? = null
        // These three primitive-boolean fields start as false rather than null so that the
        // reflective newInstance call can unbox them even when the key was absent. The constructor
        // then ignores these values because their mask bit is still set.
        var isHighlighted: Boolean? = false
        var enabledDuringOnBoarding: Boolean? = false
        var needSyncWithServer: Boolean? = false
        // All bits start set. Reading checked, isHighlighted, enabledDuringOnboarding or
        // needSyncWithServer clears bit 3, 4, 5 or 6 (0x08 to 0x40), and a bit still set makes the
        // defaults constructor use that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                2 -> summary = nullableStringAdapter.fromJson(reader)
                3 -> {
                    checked = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit "subscribed":
                    // null passes null through instead of taking the default.
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    isHighlighted = booleanAdapter.fromJson(reader)
                    if (isHighlighted == null) {
                        throw Util.unexpectedNull("isHighlighted", "isHighlighted", reader)
                    }
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    enabledDuringOnBoarding = booleanAdapter.fromJson(reader)
                    if (enabledDuringOnBoarding == null) {
                        throw Util.unexpectedNull("enabledDuringOnBoarding", "enabledDuringOnboarding", reader)
                    }
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    needSyncWithServer = booleanAdapter.fromJson(reader)
                    if (needSyncWithServer == null) {
                        throw Util.unexpectedNull("needSyncWithServer", "needSyncWithServer", reader)
                    }
                    mask0 = mask0 and 0x00000040.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff87 has every bit set except bits 3 to 6, so equality means all four defaulted
        // keys were present. For example, JSON lacking only isHighlighted leaves bit 4 set, giving
        // 0xffffff97, which takes the reflective branch. A missing id or title throws in either
        // branch.
        return if (mask0 == 0xffffff87.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PushSettingConfig(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    summary = summary,
                    checked = checked,
                    isHighlighted = isHighlighted!!,
                    enabledDuringOnBoarding = enabledDuringOnBoarding!!,
                    needSyncWithServer = needSyncWithServer!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: PushSettingConfig::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The arguments follow the synthetic constructor's order: the seven properties, then
            // the mask, then a null marker.
            localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    summary,
                    checked,
                    isHighlighted,
                    enabledDuringOnBoarding,
                    needSyncWithServer,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes all seven keys in the order and under the names that fromJson accepts, so the output
     * can be read back by this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: PushSettingConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.summary)
        writer.name("subscribed")
        nullableBooleanAdapter.toJson(writer, value_.checked)
        writer.name("isHighlighted")
        booleanAdapter.toJson(writer, value_.isHighlighted)
        writer.name("enabledDuringOnboarding")
        booleanAdapter.toJson(writer, value_.enabledDuringOnBoarding)
        writer.name("needSyncWithServer")
        booleanAdapter.toJson(writer, value_.needSyncWithServer)
        writer.endObject()
    }

    /**
     * The capacity of 39 is the exact result length: 21 for the prefix, 17 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PushSettingConfig").append(')')
    }
}
