/*
 * Reads and writes MobileEditionSection as a JSON object through Moshi. fromJson matches each key
 * against a fixed name table and decodes its value with a delegate adapter for that type. It keeps
 * each value in a local nullable variable until the object ends, then checks the required fields
 * and builds the section. toJson writes all six keys in the same fixed order, using the same
 * delegates. Unknown keys are skipped on read and never written.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MobileEditionSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MobileEditionSection>() {
    /**
     * Option indices 0 to 5 follow this key order, and the when branches in fromJson depend on it;
     * reordering the keys without the branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "titleColor", "titleTextStyle", "indicatorColor", "indicatorActiveColor", "teasers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * One adapter serves titleColor, indicatorColor and indicatorActiveColor, since all three are
     * LightDarkColor.
     */
    private val lightDarkColorAdapter: JsonAdapter<LightDarkColor> =
            moshi.adapter(LightDarkColor::class.java, emptySet(), "titleColor")

    /**
     * fromJson stores this adapter's result as it is, so titleTextStyle is the only field allowed
     * to end up null.
     */
    private val nullableSlimTextStyleAdapter: JsonAdapter<SlimTextStyle?> =
            moshi.adapter(SlimTextStyle::class.java, emptySet(), "titleTextStyle")

    /**
     * A parameterized List<SlimTeaser> type lets Moshi find the element adapter for SlimTeaser.
     */
    private val listOfSlimTeaserAdapter: JsonAdapter<List<SlimTeaser>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SlimTeaser::class.java),
            emptySet(), "teasers")

    override fun toString(): String = "GeneratedJsonAdapter(MobileEditionSection)"

    override fun fromJson(reader: JsonReader): MobileEditionSection {
        // Each local stays null until its key is read, so a null after the loop means the key
        // never appeared.
        var title: String? = null
        var titleColor: LightDarkColor? = null
        var titleTextStyle: SlimTextStyle? = null
        var indicatorColor: LightDarkColor? = null
        var indicatorActiveColor: LightDarkColor? = null
        var teasers: List<SlimTeaser>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a key not in the table;
            // a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // A JSON null for a required field throws unexpectedNull at once, unlike an absent
                // key, which throws missingProperty after the loop.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> titleColor = lightDarkColorAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("titleColor", "titleColor", reader)
                2 -> titleTextStyle = nullableSlimTextStyleAdapter.fromJson(reader)
                3 -> indicatorColor = lightDarkColorAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("indicatorColor", "indicatorColor", reader)
                4 -> indicatorActiveColor = lightDarkColorAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("indicatorActiveColor", "indicatorActiveColor",
                                reader)
                5 -> teasers = listOfSlimTeaserAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("teasers", "teasers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        // The closing brace must be consumed before returning, or the enclosing reader would be
        // left inside this object.
        reader.endObject()
        // Named arguments are evaluated in written order, so JSON holding only title and teasers
        // throws missingProperty for titleColor first.
        return MobileEditionSection(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                titleColor = titleColor ?:
                        throw Util.missingProperty("titleColor", "titleColor", reader),
                titleTextStyle = titleTextStyle,
                indicatorColor = indicatorColor ?:
                        throw Util.missingProperty("indicatorColor", "indicatorColor", reader),
                indicatorActiveColor = indicatorActiveColor ?:
                        throw Util.missingProperty("indicatorActiveColor", "indicatorActiveColor",
                                reader),
                teasers = teasers ?: throw Util.missingProperty("teasers", "teasers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MobileEditionSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("titleColor")
        lightDarkColorAdapter.toJson(writer, value_.titleColor)
        writer.name("titleTextStyle")
        // titleTextStyle is passed on even when null; whether its key then appears depends on this
        // adapter and the writer settings.
        nullableSlimTextStyleAdapter.toJson(writer, value_.titleTextStyle)
        writer.name("indicatorColor")
        lightDarkColorAdapter.toJson(writer, value_.indicatorColor)
        writer.name("indicatorActiveColor")
        lightDarkColorAdapter.toJson(writer, value_.indicatorActiveColor)
        writer.name("teasers")
        listOfSlimTeaserAdapter.toJson(writer, value_.teasers)
        writer.endObject()
    }
}
