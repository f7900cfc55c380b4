/*
 * Converts TViewButton to and from JSON with Moshi. Reading walks the object once, matching each
 * key to an index in options and collecting the values in locals. It then builds the object
 * through either the primary constructor or a reflected default-arguments constructor, depending
 * on whether focusable was present. isRoot and parent are not constructor parameters, so they are
 * assigned after construction. Writing emits every listed key in a fixed order.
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

/**
 * JSON adapter for TViewButton objects.
 *
 * The transient valuesFromRadioButtonsMap field is neither read nor written.
 */
internal class TViewButtonJsonAdapter(moshi: Moshi) : JsonAdapter<TViewButton>() {

    /**
     * Option indexes 0 to 10 match the when branches in fromJson, so reordering these names
     * requires renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "kind", "style", "views", "id", "focusable", "enabledBy", "content", "class", "action", "isRoot", "parent"
        )
    private val kindAdapter: JsonAdapter<Kind> =
        moshi.adapter(Kind::class.java, emptySet(), "kind")
    private val nullableTStyleClassAdapter: JsonAdapter<TStyleClass?> =
        moshi.adapter(TStyleClass::class.java, emptySet(), "style")
    private val nullableArrayOfTViewAdapter: JsonAdapter<Array<TView>?> =
        moshi.adapter<Array<TView>?>(
            Types.arrayOf(TView::class.java),
            emptySet(),
            "views"
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "focusable")
    private val nullableTextContentAdapter: JsonAdapter<TextContent?> =
        moshi.adapter(TextContent::class.java, emptySet(), "textContent")
    private val nullableActionAdapter: JsonAdapter<Action?> =
        moshi.adapter(Action::class.java, emptySet(), "action")
    /**
     * Primitive boolean adapter, so a JSON null for isRoot throws rather than yielding null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isRoot")
    private val nullableTViewAdapter: JsonAdapter<TView?> =
        moshi.adapter(TView::class.java, emptySet(), "parent")

    /**
     * The default-arguments constructor is looked up once and cached. It is volatile so other
     * threads see the stored reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TViewButton>? = null

    override fun toString(): String =
        StringBuilder(33).append("GeneratedJsonAdapter(").append("TViewButton")
            .append(')')
            .toString()

    /**
     * Deserializes JSON data from a JsonReader into a TViewButton object.
     * The transient valuesFromRadioButtonsMap field is not read.
     */
    override fun fromJson(reader: JsonReader): TViewButton {
        var kind: Kind? = null
        var style: TStyleClass? = null
        var views: Array<TView>? = null
        var id: String? = null
        var focusable: Boolean? = null
        var enabledBy: String? = null
        var textContent: TextContent? = null
        var styleClass: String? = null
        var action: Action? = null
        var isRoot: Boolean? = null
        var parent: TView? = null
        // Distinguishes an absent parent key from an explicit null, since both leave parent null.
        var parent_set = false
        // Bit 4 (value 16) stands for focusable, the fifth constructor parameter. All bits set
        // means every parameter with a default is still missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra JSON fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    // kind is required: a JSON null throws here, and an absent key throws at
                    // construction.
                    kind = kindAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "kind",
                        "kind",
                        reader
                    )
                }

                1 -> {
                    style = nullableTStyleClassAdapter.fromJson(reader)
                }

                2 -> {
                    views = nullableArrayOfTViewAdapter.fromJson(reader)
                }

                3 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    focusable = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 4 even when the value is null, so an explicit null reaches the
                    // constructor instead of the default false; -1 and 0xffffffef gives -17.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    enabledBy = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    textContent = nullableTextContentAdapter.fromJson(reader)
                }

                7 -> {
                    styleClass = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    action = nullableActionAdapter.fromJson(reader)
                }

                9 -> {
                    isRoot = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isRoot", "isRoot", reader
                    )
                }

                10 -> {
                    parent = nullableTViewAdapter.fromJson(reader)
                    parent_set = true
                }
            }
        }
        reader.endObject()
        val localConstructor = constructorRef
        // -17 means the only parameter with a default was supplied, so the plain constructor is
        // called. E.g. with no focusable key the mask stays -1, and the else branch runs so Kotlin
        // applies focusable = false.
        val result = if (mask0 == -17) {
            TViewButton(
                kind ?: throw Util.missingProperty("kind", "kind", reader),
                style,
                views,
                id,
                focusable,
                enabledBy,
                textContent,
                styleClass,
                action
            )
        } else {
            // The synthetic constructor takes the nine parameters, then the int mask and a marker
            // argument, which is passed as null below.
            val localConstructor = localConstructor ?: TViewButton::class.java.getDeclaredConstructor(
                Kind::class.java,
                TStyleClass::class.java,
                Array<TView>::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                TextContent::class.java,
                String::class.java,
                Action::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
            val tmp = localConstructor.newInstance(
                kind ?: throw Util.missingProperty("kind", "kind", reader), style, views, id, focusable, enabledBy, textContent, styleClass, action, mask0, null
            )
            tmp
        }
        // isRoot keeps the value set at construction when the key is absent.
        result.isRoot = isRoot ?: result.isRoot
        // parent is overwritten only when its key appeared, even if the value was null.
        if (parent_set) {
            result.parent = parent
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: TViewButton?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("kind")
        kindAdapter.toJson(writer, value_.kind)
        writer.name("style")
        nullableTStyleClassAdapter.toJson(writer, value_.style)
        writer.name("views")
        nullableArrayOfTViewAdapter.toJson(writer, value_.views)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("focusable")
        nullableBooleanAdapter.toJson(writer, value_.focusable)
        writer.name("enabledBy")
        nullableStringAdapter.toJson(writer, value_.enabledBy)
        writer.name("content")
        nullableTextContentAdapter.toJson(writer, value_.textContent)
        writer.name("class")
        nullableStringAdapter.toJson(writer, value_.styleClass)
        writer.name("action")
        nullableActionAdapter.toJson(writer, value_.action)
        writer.name("isRoot")
        // isRoot and parent are written even though they are not constructor arguments, so reading
        // the output back restores them. parent goes through the TView adapter, which writes the
        // parent node as a nested object.
        booleanAdapter.toJson(writer, value_.isRoot)
        writer.name("parent")
        nullableTViewAdapter.toJson(writer, value_.parent)
        writer.endObject()
    }
}
