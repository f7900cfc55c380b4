/*
 * Converts TViewImage objects to and from JSON objects using Moshi, with one delegate adapter per
 * property type. Reading walks the object's keys, matches each against a fixed name table and
 * stores the values in locals. It then builds the object through one of two constructors,
 * depending on whether "focusable" was present. Last, it sets isRoot and parent on the new
 * instance. Writing emits the same ten keys in a fixed order.
 */
package com.pellatix.temptationsdk.viewEngine.model

import com.pellatix.temptationsdk.data.model.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TViewImageJsonAdapter(moshi: Moshi):JsonAdapter<TViewImage>() {
    /**
     * The index of each name here is what selectName returns, and it must match the when branches
     * in fromJson (0 is "kind" through 9 is "parent"). Reordering this list without changing those
     * branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "kind", "style", "views", "content", "text", "class", "focusable", "action", "isRoot",
            "parent"
        )

    private val kindAdapter = moshi.adapter<Kind>(Kind::class.java,
        emptySet(), "kind"
    )

    private val nullableTStyleClassAdapter =
        moshi.adapter<TStyleClass?>(TStyleClass::class.java, emptySet(), "style")

    private val nullableArrayOfTViewAdapter: JsonAdapter<Array<TView>> =
        moshi.adapter<Array<TView>>(Types.arrayOf(TView::class.java), emptySet(), "views")

    private val nullableImageContentAdapter =
        moshi.adapter<ImageContent?>(ImageContent::class.java, emptySet(), "imageContent")

    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "text")

    /**
     * The boxed Boolean type lets a JSON null be read as a null focusable.
     */
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "focusable")

    private val nullableActionAdapter = moshi.adapter<Action?>(Action::class.java, emptySet(), "action")

    /**
     * Uses the primitive boolean type, unlike the focusable adapter, so isRoot cannot come back as
     * a usable null value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "isRoot"
    )

    private val nullableTViewAdapter = moshi.adapter<TView?>(TView::class.java, emptySet(), "parent")

    /**
     * Holds the mask-taking constructor once it has been looked up, so reflection runs at most
     * once per adapter in the normal case. If two threads race, both do the lookup and store an
     * equal result.
     */
    @Volatile
    private var constructorRef: Constructor<TViewImage>? = null

    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("TViewImage").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): TViewImage {
        reader.beginObject()
        var kind: Kind? = null
        var style: TStyleClass? = null
        var views: Array<TView>? = null
        var imageContent: ImageContent? = null
        var text: String? = null
        var styleClass: String? = null
        var focusable: Boolean? = null
        var action: Action? = null
        var isRoot: Boolean? = null
        // Every bit starts set; a cleared bit marks a constructor parameter that was read from the
        // JSON. Only bit 6 (focusable, the seventh parameter) is ever cleared.
        var mask = -1
        var parent: TView? = null
        // Separates a missing "parent" key from an explicit null, because both leave parent itself
        // null.
        var `parent$isSet` = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra JSON fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null for kind fails here; a missing kind key fails later, when
                    // the object is built.
                    kind = kindAdapter.fromJson(reader)
                    if (kind == null) {
                        throw Util.unexpectedNull("kind", "kind", reader)
                    }
                }

                1 -> style = nullableTStyleClassAdapter.fromJson(reader)
                2 -> views = nullableArrayOfTViewAdapter.fromJson(reader)
                3 -> imageContent = nullableImageContentAdapter.fromJson(reader)
                4 -> text = nullableStringAdapter.fromJson(reader)
                5 -> styleClass = nullableStringAdapter.fromJson(reader)
                6 -> {
                    focusable = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 6: -1 and 0x40.inv() gives -65.
                    mask = mask and 0x40.inv()
                }

                7 -> action = nullableActionAdapter.fromJson(reader)
                8 -> {
                    isRoot = booleanAdapter.fromJson(reader)
                    if (isRoot == null) {
                        throw Util.unexpectedNull("isRoot", "isRoot", reader)
                    }
                }

                9 -> {
                    parent = nullableTViewAdapter.fromJson(reader)
                    `parent$isSet` = true
                }
            }
        }
        reader.endObject()
        // A mask of -65 means focusable was present, so every parameter has a value and the plain
        // constructor is called. Absent nullable fields other than focusable are passed as null,
        // not as their defaults.
        val result = if (mask == -65) {
            TViewImage(
                kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
                style = style,
                views = views,
                imageContent = imageContent,
                text = text,
                styleClass = styleClass,
                focusable = focusable,
                action = action
            )
        } else {
            // When focusable was absent, the mask stays -1 and bit 6 is still set. This
            // constructor then uses focusable's declared default instead of the null held in the
            // local.
            @Suppress("UNCHECKED_CAST")
            (constructorRef
                ?: TViewImage::class.java.getDeclaredConstructor(
                    Kind::class.java, TStyleClass::class.java, Array<TView>::class.java,
                    ImageContent::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, Action::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }).newInstance(
                kind ?: throw Util.missingProperty("kind", "kind", reader), style, views,
                imageContent, text, styleClass, focusable, action, mask, null
            )
        }
        // isRoot and parent are not constructor parameters, so they are assigned afterwards. A
        // missing isRoot key keeps whatever value the new instance already holds.
        result.isRoot = isRoot ?: result.isRoot
        // Parent is assigned only when the key appeared, so an explicit "parent": null still
        // overwrites the instance's value.
        if (`parent$isSet`) {
            result.parent = parent
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: TViewImage?) {
        // A null value is rejected; callers needing nulls must use a null-safe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kind")
        kindAdapter.toJson(writer, value_.kind)
        writer.name("style")
        nullableTStyleClassAdapter.toJson(writer, value_.style)
        writer.name("views")
        nullableArrayOfTViewAdapter.toJson(writer, value_.views)
        writer.name("content")
        nullableImageContentAdapter.toJson(writer, value_.imageContent)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("class")
        nullableStringAdapter.toJson(writer, value_.styleClass)
        writer.name("focusable")
        nullableBooleanAdapter.toJson(writer, value_.focusable)
        writer.name("action")
        nullableActionAdapter.toJson(writer, value_.action)
        writer.name("isRoot")
        booleanAdapter.toJson(writer, value_.isRoot)
        writer.name("parent")
        nullableTViewAdapter.toJson(writer, value_.parent)
        writer.endObject()
    }
}
