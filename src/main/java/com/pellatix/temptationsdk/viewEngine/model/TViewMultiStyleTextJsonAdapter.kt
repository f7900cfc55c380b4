/*
 * Reads and writes TViewMultiStyleText as a JSON object with Moshi, passing each field to a
 * delegate adapter taken from the Moshi instance at construction. fromJson collects each known key
 * into a local and rejects null or missing required values. It then builds the object either
 * directly or through the reflective default constructor when focusable was absent. Finally it
 * assigns isRoot and parent, which are set on the instance rather than passed to the constructor.
 * toJson writes the same nine keys in the same order as the options list.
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

class TViewMultiStyleTextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TViewMultiStyleText>() {
    /**
     * selectName returns a key's position in this list, so the index branches in fromJson depend
     * on this order; "content" feeds the tViews property and "class" feeds styleClass.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "kind",
        "style", "views",
        "content",
        "class",
        "focusable",
        "action",
        "isRoot",
        "parent"
    )

    private val kindAdapter: JsonAdapter<Kind> = moshi.adapter<Kind>(Kind::class.java,
        emptySet(), "kind")

    private val nullableTStyleClassAdapter: JsonAdapter<TStyleClass?> =
        moshi.adapter<TStyleClass?>(TStyleClass::class.java, emptySet(), "style")

    private val nullableArrayOfTViewAdapter: JsonAdapter<Array<TView>?> =
        moshi.adapter<Array<TView>?>(Types.arrayOf(TView::class.java),
            emptySet(), "views")

    /**
     * This is the non-null variant for "content", so fromJson turns a null result from it into an
     * error, unlike the nullable adapter used for "views".
     */
    private val arrayOfTViewAdapter: JsonAdapter<Array<TView>> = moshi.adapter<Array<TView>>(
        Types.arrayOf(TView::class.java), emptySet(), "tViews")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "styleClass")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "focusable")
    
    private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter<Action?>(Action::class.java, emptySet(), "action")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isRoot")

    private val nullableTViewAdapter: JsonAdapter<TView?> = moshi.adapter<TView?>(TView::class.java,
        emptySet(), "parent")

    /**
     * Cached after the first parse that lacks "focusable", so later parses of that kind skip the
     * reflective getDeclaredConstructor lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TViewMultiStyleText>? = null

    override fun toString(): String {
        return StringBuilder(41)
            .append("GeneratedJsonAdapter(")
            .append("TViewMultiStyleText")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): TViewMultiStyleText {
        var kind: Kind? = null
        var style: TStyleClass? = null
        var views: Array<TView>? = null
        var tViews: Array<TView>? = null
        var styleClass: String? = null
        var focusable: Boolean? = null
        var action: Action? = null
        var isRoot: Boolean? = null
        var parent: TView? = null
        // Separates an explicit "parent": null, which overwrites the property, from an absent key,
        // which leaves the constructed value in place.
        var parentSet = false
        // Each set bit marks a constructor parameter that is still absent; starting from -1 every
        // bit is set, and only bit 5 (focusable, the sixth constructor parameter) is ever cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    kind = this.kindAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here with unexpectedNull; an absent key is
                    // caught later with missingProperty.
                    if (kind == null) {
                        throw Util.unexpectedNull("kind", "kind", reader)
                    }
                }
                1 -> {
                    style = this.nullableTStyleClassAdapter.fromJson(reader)
                }
                2 -> {
                    views = this.nullableArrayOfTViewAdapter.fromJson(reader)
                }
                3 -> {
                    tViews = this.arrayOfTViewAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("tViews", "content", reader)
                }
                4 -> {
                    styleClass = this.nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    focusable = this.nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 0x20: -1 and 0x20.inv() gives -33, the value the build step
                    // checks for.
                    mask = mask and (0x20.inv())
                }
                6 -> {
                    action = this.nullableActionAdapter.fromJson(reader)
                }
                7 -> {
                    isRoot = this.booleanAdapter.fromJson(reader)
                    // isRoot may be absent, but an explicit null is an error, so a non-null isRoot
                    // after the loop means the key was present.
                    if (isRoot == null) {
                        throw Util.unexpectedNull("isRoot", "isRoot", reader)
                    }
                }
                8 -> {
                    parent = this.nullableTViewAdapter.fromJson(reader)
                    parentSet = true
                }
            }
        }
        reader.endObject()
        // mask equals -33 only when focusable was read, so every constructor argument is known and
        // the plain constructor is called; otherwise focusable takes its declared default through
        // the reflective path.
        val localResult: TViewMultiStyleText
        // When a parameter with a default value was absent, the synthetic default constructor
        // is called through reflection with the bit mask of absent parameters.
        if (mask == -33) {
            @Suppress("UNCHECKED_CAST")
            localResult = TViewMultiStyleText(
                kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
                style = style,
                views = views,
                tViews = tViews ?: throw Util.missingProperty("tViews", "content", reader),
                styleClass = styleClass,
                focusable = focusable,
                action = action
            )
        } else {
            // The signature must match the synthetic constructor: the seven constructor
            // parameters, then the Int mask and the marker type; a mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor = this.constructorRef ?: TViewMultiStyleText::class.java
                .getDeclaredConstructor(Kind::class.java,
                TStyleClass::class.java, Array<TView>::class.java, Array<TView>::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Action::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker slot; with mask -1 the focusable argument is
            // ignored and its declared default is used instead.
            localResult = localConstructor.newInstance(
                kind ?: throw Util.missingProperty("kind", "kind", reader),
                style,
                views,
                tViews ?: throw Util.missingProperty("tViews", "content", reader),
                styleClass,
                focusable,
                action,
                mask,
                null
            )
        }
        // isRoot and parent are not constructor parameters, so they are assigned after
        // construction, and only when their keys appeared.
        isRoot?.let {
            localResult.isRoot = it
        }
        if (parentSet) {
            localResult.parent = parent
        }
        return localResult
    }

    override fun toJson(writer: JsonWriter, value: TViewMultiStyleText?) {
        // A null at top level is rejected; callers that need null output wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("kind")
        this.kindAdapter.toJson(writer, value.kind)
        writer.name("style")
        this.nullableTStyleClassAdapter.toJson(writer, value.style)
        writer.name("views")
        this.nullableArrayOfTViewAdapter.toJson(writer, value.views)
        writer.name("content")
        this.arrayOfTViewAdapter.toJson(writer, value.tViews)
        writer.name("class")
        this.nullableStringAdapter.toJson(writer, value.styleClass)
        writer.name("focusable")
        this.nullableBooleanAdapter.toJson(writer, value.focusable)
        writer.name("action")
        this.nullableActionAdapter.toJson(writer, value.action)
        writer.name("isRoot")
        this.booleanAdapter.toJson(writer, value.isRoot)
        writer.name("parent")
        this.nullableTViewAdapter.toJson(writer, value.parent)
        writer.endObject()
    }
}
