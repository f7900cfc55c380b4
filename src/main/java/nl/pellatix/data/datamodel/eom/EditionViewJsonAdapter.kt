/*
 * Converts EditionView objects to and from JSON objects with Moshi, handing each property to a
 * sub-adapter taken from the Moshi instance when the adapter is built. fromJson matches keys by
 * their position in options, reads values into locals and records in mask0 which defaulted
 * properties appeared. It then builds the result through the primary constructor, or through a
 * default-argument constructor found by reflection and cached in constructorRef when any defaulted
 * property is absent. toJson writes all twelve keys in one fixed order. A missing or null type or
 * constraints makes reading fail.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EditionViewJsonAdapter(moshi: Moshi) : JsonAdapter<EditionView>() {

    /**
     * selectName returns the index of the matched name in this list, so the order here must match
     * the branch numbers in fromJson; reordering or inserting a name without renumbering sends
     * values into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "text",
        "paddingLeft",
        "paddingRight",
        "paddingTop",
        "paddingBottom",
        "textStyle",
        "imageStyle",
        "spacerStyle",
        "constraints",
        "boxStyle",
        "src",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "text",
        )

    /**
     * One adapter serves all four paddings, and a JSON null for any of them is rejected in
     * fromJson rather than falling back to a default.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "paddingLeft",
        )

    private val nullableEditionTextStyleAdapter: JsonAdapter<EditionTextStyle?> =
        moshi.adapter(
            EditionTextStyle::class.java,
            emptySet(),
            "textStyle",
        )

    private val nullableEditionImageStyleAdapter: JsonAdapter<EditionImageStyle?> =
        moshi.adapter(
            EditionImageStyle::class.java,
            emptySet(),
            "imageStyle",
        )

    private val nullableEditionSpacerStyleAdapter: JsonAdapter<EditionSpacerStyle?> =
        moshi.adapter(
            EditionSpacerStyle::class.java,
            emptySet(),
            "spacerStyle",
        )

    private val editionViewConstraintsAdapter: JsonAdapter<EditionViewConstraints> =
        moshi.adapter(
            EditionViewConstraints::class.java,
            emptySet(),
            "constraints",
        )

    private val nullableEditionTeaserAdapter: JsonAdapter<EditionTeaser?> =
        moshi.adapter(
            EditionTeaser::class.java,
            emptySet(),
            "boxStyle",
        )

    private val nullableEditionSourceAdapter: JsonAdapter<EditionSource?> =
        moshi.adapter(
            EditionSource::class.java,
            emptySet(),
            "src",
        )

    /**
     * Holds the default-argument constructor after its first lookup so later reads with absent
     * properties skip the reflection call.
     */
    @Volatile
    private var constructorRef: Constructor<EditionView>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("EditionView").append(')')
    }

    /**
     * Keys may arrive in any order; a repeated key overwrites the value read earlier.
     */
    override fun fromJson(reader: JsonReader): EditionView {
        reader.beginObject()
        var type: String? = null
        var text: String? = null
        var paddingLeft: Int? = 0
        var paddingRight: Int? = 0
        var paddingTop: Int? = 0
        var paddingBottom: Int? = 0
        var textStyle: EditionTextStyle? = null
        var imageStyle: EditionImageStyle? = null
        var spacerStyle: EditionSpacerStyle? = null
        var constraints: EditionViewConstraints? = null
        var boxStyle: EditionTeaser? = null
        var src: EditionSource? = null
        // Starts with every bit set; each defaulted property clears the bit at its constructor
        // parameter index when read, so a set bit later means the declared default is used.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }

                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    paddingLeft = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paddingLeft", "paddingLeft", reader)
                    // Clearing bit 2 turns -1 into 0xfffffffb, marking paddingLeft, parameter
                    // index 2, as supplied.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    paddingRight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paddingRight", "paddingRight", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    paddingTop = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paddingTop", "paddingTop", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    paddingBottom = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paddingBottom", "paddingBottom", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    textStyle = nullableEditionTextStyleAdapter.fromJson(reader)
                }

                7 -> {
                    imageStyle = nullableEditionImageStyleAdapter.fromJson(reader)
                }

                8 -> {
                    spacerStyle = nullableEditionSpacerStyleAdapter.fromJson(reader)
                }

                9 -> {
                    constraints = editionViewConstraintsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("constraints", "constraints", reader)
                }

                10 -> {
                    // An explicit JSON null still clears bit 10, so null is passed and the
                    // declared default for boxStyle is not used.
                    boxStyle = nullableEditionTeaserAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    src = nullableEditionSourceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                -1 -> reader.apply {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // cause a failure.
                    skipName()
                    skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present: the primary constructor can be used directly.
        if (mask0 == 0xfffff3c3.toInt()) {
            return EditionView(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                text = text,
                paddingLeft = paddingLeft!!,
                paddingRight = paddingRight!!,
                paddingTop = paddingTop!!,
                paddingBottom = paddingBottom!!,
                textStyle = textStyle,
                imageStyle = imageStyle,
                spacerStyle = spacerStyle,
                constraints = constraints ?: throw Util.missingProperty("constraints", "constraints", reader),
                boxStyle = boxStyle,
                src = src,
            )
        } else {
            // For input holding only type, constraints and paddingLeft, mask0 is 0xfffffffb, so
            // bits 3, 4, 5, 10 and 11 stay set and Kotlin's default-argument constructor uses the
            // declared defaults for paddingRight, paddingTop, paddingBottom, boxStyle and src.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<EditionView> = this.constructorRef ?: EditionView::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                EditionTextStyle::class.java,
                EditionImageStyle::class.java,
                EditionSpacerStyle::class.java,
                EditionViewConstraints::class.java,
                EditionTeaser::class.java,
                EditionSource::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
            // The mask travels as the extra int parameter and the marker slot takes null; type and
            // constraints are still checked here, because the mask does not cover them.
            return localConstructor.newInstance(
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
                /* DefaultConstructorMarker */
                null,
            )
        }
    }

    /**
     * Every property is written on each call, nullable ones included, in the same order as
     * options; a null value_ is refused, so nullable callers must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: EditionView?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        nullableEditionTextStyleAdapter.toJson(writer, value_.textStyle)
        writer.name("imageStyle")
        nullableEditionImageStyleAdapter.toJson(writer, value_.imageStyle)
        writer.name("spacerStyle")
        nullableEditionSpacerStyleAdapter.toJson(writer, value_.spacerStyle)
        writer.name("constraints")
        editionViewConstraintsAdapter.toJson(writer, value_.constraints)
        writer.name("boxStyle")
        nullableEditionTeaserAdapter.toJson(writer, value_.boxStyle)
        writer.name("src")
        nullableEditionSourceAdapter.toJson(writer, value_.src)
        writer.endObject()
    }
}
