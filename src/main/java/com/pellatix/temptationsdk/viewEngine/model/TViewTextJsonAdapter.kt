/*
 * Converts TViewText to and from JSON with Moshi, handing each field to a per-type adapter built
 * once from the supplied Moshi instance. fromJson matches keys against a fixed option table,
 * gathers values into locals, builds the object through either the plain constructor or a cached
 * reflective defaults constructor, then assigns isRoot and parent on the result. toJson writes all
 * eleven keys in a fixed order. The option order must match the index branches in fromJson, and
 * the reflective parameter list must match TViewText's defaults constructor.
 */
package com.pellatix.temptationsdk.viewEngine.model

import com.pellatix.temptationsdk.data.model.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * JsonAdapter for TViewText; isRoot and parent are applied to the instance after construction.
 */
internal class TViewTextJsonAdapter(moshi: Moshi) : JsonAdapter<TViewText>() {

    /**
     * selectName returns a key's position in this list, so kind is 0 and parent is 10, and unknown
     * keys give -1; reordering the names changes which branch in fromJson handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "kind", "style", "views", "text", "checks", "content", "class", "focusable", "action", "isRoot", "parent"
    )

    /**
     * The kind adapter is typed non-null, so fromJson turns a JSON null here into an
     * unexpectedNull error.
     */
    private val kindAdapter: JsonAdapter<Kind> = moshi.adapter(Kind::class.java, emptySet(), "kind")
    private val nullableTStyleClassAdapter: JsonAdapter<TStyleClass?> =
        moshi.adapter(TStyleClass::class.java, emptySet(),"style")
    private val nullableArrayOfTViewAdapter: JsonAdapter<Array<TView>?> =
        moshi.adapter(Types.arrayOf(TView::class.java), emptySet(), "views")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
    private val nullableTextContentAdapter: JsonAdapter<TextContent?> =
        moshi.adapter(TextContent::class.java, emptySet(),"textContent")
    /**
     * javaObjectType asks for the boxed Boolean, so focusable may hold null, unlike the primitive
     * boolean asked for at isRoot.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "focusable")
    private val nullableActionAdapter: JsonAdapter<Action?> =
        moshi.adapter(Action::class.java, emptySet(), "action")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(),"isRoot")
    private val nullableTViewAdapter: JsonAdapter<TView?> =
        moshi.adapter(TView::class.java, emptySet(),"parent")

    /**
     * Filled on the first decode that needs default values and reused afterwards; the volatile
     * write makes the cached constructor visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<TViewText>? = null


    /**
     * The capacity of 31 is the exact length of "GeneratedJsonAdapter(TViewText)": 21 + 9 + 1
     * characters.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TViewText").append(')')
    }

    override fun fromJson(reader: JsonReader): TViewText {
        // Tells an explicit "parent": null apart from a missing parent key, since both leave
        // parent as null.
        var parentSet = false
        // Default-value mask: -1 has every bit set, so each parameter starts out marked as using
        // its default.
        var idx = -1

        reader.beginObject()

        var style: TStyleClass? = null
        var views: Array<TView>? = null
        var text: String? = null
        var checks: String?  = null
        var textContent: TextContent? = null
        var cls: String? = null
        var focusable: Boolean? = null
        var action: Action? = null
        // Stays null when the key is absent, so the value already on the built instance is kept.
        var isRoot: Boolean? = null
        var parent: TView? = null
        var kind: Kind? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed, or the reader would stay in
                    // the middle of the unknown entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    kind = kindAdapter.fromJson(reader) ?: throw unexpectedNull("kind", "kind", reader)
                }
                1 -> {
                    style = nullableTStyleClassAdapter.fromJson(reader)
                }
                2 -> {
                    views = nullableArrayOfTViewAdapter.fromJson(reader)
                }
                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    checks = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    textContent = nullableTextContentAdapter.fromJson(reader)
                }
                6 -> {
                    cls = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    focusable = nullableBooleanAdapter.fromJson(reader)
                    // focusable is present, so clear its bit (bit 7) in the default-value mask
                    idx = idx and 0x80.inv()
                }
                8 -> {
                    action = nullableActionAdapter.fromJson(reader)
                }
                9 -> {
                    // An explicit null isRoot is rejected, while a missing key falls back to the
                    // instance's own value after construction.
                    isRoot = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isRoot", "isRoot", reader)
                }
                10 -> {
                    parent = nullableTViewAdapter.fromJson(reader)
                    // Set whenever the key appears, so a later assignment can clear parent to
                    // null.
                    parentSet = true
                }
                else -> {
                }
            }
        }
        reader.endObject()

        // Only focusable clears a mask bit, so the mask is either -1 (focusable absent) or -1 and
        // 0x80.inv() = -129 (present); with -129 every argument is supplied and the plain
        // constructor is called directly.
        return if (idx == -129) {
            TViewText(
                /* kind = */ kind ?: throw missingProperty("kind", "kind", reader),
                /* style = */ style,
                /* views = */ views,
                /* text = */ text,
                /* checks = */ checks,
                /* textContent = */ textContent,
                /* styleClass = */ cls,
                /* focusable = */ focusable,
                /* action = */ action
            )
        } else {
            // The parameter list is the nine properties, then the Int mask, then Moshi's marker
            // type; getDeclaredConstructor throws if TViewText's synthetic defaults constructor
            // does not have exactly this signature.
            val constructorRef = constructorRef ?: TViewText::class.java.getDeclaredConstructor(
                Kind::class.java,
                TStyleClass::class.java,
                Array<TView>::class.java,
                String::class.java,
                String::class.java,
                TextContent::class.java,
                String::class.java,
                Boolean::class.javaObjectType, Action::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Call constructorRef with value parameters and the mask to use default values for type T
            // properties not present in the JSON
            constructorRef.newInstance(
                kind ?: throw missingProperty("kind", "kind", reader),
                style,
                views,
                text,
                checks,
                textContent,
                cls,
                focusable,
                action,
                idx,
                null
            )
        }.apply {
            // apply any updateable properties like isRoot to the returned TViewText object.
            this.isRoot = isRoot ?: this.isRoot
            // allows for parent to be set to null anywhere during TViewText json.
            if (parentSet) this.parent = parent
        }
    }

    /**
     * Null input is rejected here rather than written as a JSON null; callers that need that wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TViewText?) {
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

        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)

        writer.name("checks")
        // The id property goes out under "checks", the key that fromJson reads into the checks
        // argument.
        nullableStringAdapter.toJson(writer, value_.id)

        // Written as "content", the same key fromJson matches at index 5.
        writer.name("content")
        nullableTextContentAdapter.toJson(writer, value_.textContent)

        writer.name("class")
        nullableStringAdapter.toJson(writer, value_.styleClass)

        writer.name("focusable")
        nullableBooleanAdapter.toJson(writer, value_.focusable)

        writer.name("action")
        nullableActionAdapter.toJson(writer, value_.action)

        // Always written as a plain boolean, which fromJson accepts at index 9.
        writer.name("isRoot")
        booleanAdapter.toJson(writer, value_.isRoot)

        writer.name("parent")
        nullableTViewAdapter.toJson(writer, value_.parent)

        writer.endObject()
    }
}
