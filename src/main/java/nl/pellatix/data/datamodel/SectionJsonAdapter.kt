/*
 * Converts between JSON objects and Section values with Moshi, handing each field to a sub-adapter
 * that is built once in the constructor. Reading matches keys against options by index, gathers
 * the values in locals, and then builds the Section. It calls the constructor directly when
 * navigationTitle was present. Otherwise it uses the Kotlin default-arguments constructor, found
 * by reflection and cached in constructorRef, and the mask0 bit field decides between those two
 * paths. Writing emits all five names in a fixed order.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * This class should not be modified as it is generated upon compilation.
 * @see Section
 */
class SectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Section>() {

    /**
     * Key order fixes the indices that selectName returns in fromJson: title is 0, navigationTitle
     * 1, pages 2, color 3 and topBar 4. Reordering these keys requires reordering the when
     * branches as well.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "navigationTitle",
            "pages",
            "color",
            "topBar",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "navigationTitle")

    private val nullableListOfPageAdapter: JsonAdapter<List<Page>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Page::class.java,
            ),
            kotlin.collections.emptySet(),
            "pages",
        )

    /**
     * Color is an Int read and written through whatever adapter the Moshi instance has registered
     * for the ArgbColor qualifier, not through the plain Int adapter.
     */
    private val intAtArgbColorAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            kotlin.collections.setOf(ArgbColor()),
            "color",
        )

    private val nullableTopBarAdapter: JsonAdapter<TopBar?> =
        moshi.adapter(TopBar::class.java, kotlin.collections.emptySet(), "topBar")

    /**
     * The capacity of 29 is the exact length of the result, GeneratedJsonAdapter(Section).
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Section").append(')')
    }

    override fun fromJson(reader: JsonReader): Section {
        var title: String? = null
        var navigationTitle: String? = null
        var pages: List<Page>? = null
        var color: Int? = null
        var topBar: TopBar? = null
        // Bit mask of constructor parameters that should take their default value; it starts with
        // every bit set, and only bit 1 (navigationTitle) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra JSON fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for title fails here with unexpectedNull, while a
                    // missing title fails later with missingProperty. A repeated key overwrites
                    // the earlier value.
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                }
                1 -> {
                    navigationTitle = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 even when the value is null, so an explicit null is passed on
                    // as null instead of falling back to the default. Example: -1 and -3 gives -3.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    // Absent pages or topBar stay null, and neither one touches the mask.
                    pages = nullableListOfPageAdapter.fromJson(reader)
                }
                3 -> {
                    color = intAtArgbColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "color",
                        "color",
                        reader,
                    )
                }
                4 -> {
                    topBar = nullableTopBarAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Equals -3 only when navigationTitle was present; then every value is known and the
        // constructor is called without reflection.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return Section(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                navigationTitle = navigationTitle,
                pages = pages,
                color = color ?: throw Util.missingProperty("color", "color", reader),
                topBar = topBar,
            )
        } else {
            // The synthetic constructor takes the five fields, the int mask and a marker argument.
            // The lookup runs on first use and is then cached, though concurrent first calls may
            // each perform it.
            val localConstructor: Constructor<Section> =
                this.constructorRef ?: Section::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    TopBar::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // With navigationTitle absent, mask0 is still -1, so bit 1 is set and the constructor
            // substitutes that parameter's declared default. The trailing null fills the marker
            // slot.
            return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                navigationTitle,
                pages,
                color ?: throw Util.missingProperty("color", "color", reader),
                topBar,
                mask0,
                null,
            )
        }
    }

    /**
     * Volatile so that a constructor cached by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Section>? = null

    override fun toJson(writer: JsonWriter, value_: Section?) {
        // Nullable values must be wrapped with nullSafe(), because this adapter always writes an
        // object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        // Null fields go through nullable adapters, and whether their names appear in the output
        // depends on the writer's serializeNulls setting.
        writer.name("navigationTitle")
        nullableStringAdapter.toJson(writer, value_.navigationTitle)
        writer.name("pages")
        nullableListOfPageAdapter.toJson(writer, value_.pages)
        writer.name("color")
        intAtArgbColorAdapter.toJson(writer, value_.color)
        writer.name("topBar")
        nullableTopBarAdapter.toJson(writer, value_.topBar)
        writer.endObject()
    }
}
