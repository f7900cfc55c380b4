/*
 * Reads and writes TViewRadioButton objects as JSON with Moshi, handing each field to a
 * sub-adapter fetched once from the shared Moshi instance. fromJson gathers the twelve keys into
 * locals. It then builds the object through the plain constructor when both defaulted parameters
 * were read, or otherwise through a reflective constructor that takes a bitmask of the parameters
 * that were absent. isRoot and parent are not constructor arguments, so they are set on the built
 * object afterwards. toJson writes all twelve keys in a fixed order, with styleClass under the
 * name "class".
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

class TViewRadioButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TViewRadioButton>() {

    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * numbered branches in fromJson; the styleClass property is read from the key "class".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "kind", "style", "views", "id",
        "radioButtonGroupId", "class", "checked", "value",
        "focusable", "action", "isRoot", "parent")

    // Cached synthetic constructor that takes the default-parameter bitmask.
    @Volatile
    private var constructorRef: Constructor<TViewRadioButton>? = null

    private val kindAdapter: JsonAdapter<Kind> =
        moshi.adapter(Kind::class.java, emptySet(), "kind")

    private val nullableTStyleClassAdapter: JsonAdapter<TStyleClass?> =
        moshi.adapter(TStyleClass::class.java, emptySet(), "style")

    private val nullableArrayOfTViewAdapter: JsonAdapter<Array<TView>?> =
        moshi.adapter(Types.arrayOf(TView::class.java), emptySet(), "views")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Non-null string adapter: a JSON null for radioButtonGroupId makes fromJson throw, unlike the
     * nullable string adapter shared by id, class and value.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "radioButtonGroupId")

    /**
     * Also used for isRoot, so both checked and isRoot reject a JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "checked")

    /**
     * javaObjectType asks for the boxed Boolean so focusable can hold null, while booleanAdapter
     * uses the primitive type.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "focusable")

    private val nullableActionAdapter: JsonAdapter<Action?> =
        moshi.adapter(Action::class.java, emptySet(), "action")

    private val nullableTViewAdapter: JsonAdapter<TView?> =
        moshi.adapter(TView::class.java, emptySet(), "parent")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TViewRadioButton").append(')')
    }

    override fun fromJson(reader: JsonReader): TViewRadioButton {
        var kind: Kind? = null
        var style: TStyleClass? = null
        var views: Array<TView>? = null
        var id: String? = null
        var radioButtonGroupId: String? = null
        var styleClass: String? = null
        // Starts at false only so the local has a value; when the key is absent, the mask bit for
        // checked stays set and the constructor's own default is used instead.
        var checked: Boolean? = false
        var value: String? = null
        var focusable: Boolean? = null
        var action: Action? = null
        var isRoot: Boolean? = null
        var parent: TView? = null
        // Tells an explicit "parent": null apart from a missing key, since both leave parent null.
        var parentSet = false
        // Bit i stands for constructor parameter i; all bits start set (-1), and reading checked
        // (bit 6) or focusable (bit 8) clears that bit to mark the value as given.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws at once; a key that never appears is caught later by
                    // missingProperty.
                    kind =
                        kindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind",
                            reader)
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
                    radioButtonGroupId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radioButtonGroupId",
                            "radioButtonGroupId", reader)
                }
                5 -> {
                    styleClass = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    checked =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checked",
                            "checked", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    value = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    focusable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    action = nullableActionAdapter.fromJson(reader)
                }
                10 -> {
                    isRoot =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRoot",
                            "isRoot", reader)
                }
                11 -> {
                    parent = nullableTViewAdapter.fromJson(reader)
                    parentSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name has to be consumed before its value can be skipped, which keeps the
                    // reader in step with the object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -321: both defaulted parameters ("checked" and "focusable") were present in the JSON.
        val result: TViewRadioButton = if (mask0 == -321) {
            // With mask0 at -321 (-1 minus 64 for bit 6, minus 256 for bit 8), checked was read
            // and cannot be null, so the plain constructor can take it directly.
            TViewRadioButton(
                kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
                style = style,
                views = views,
                id = id,
                radioButtonGroupId = radioButtonGroupId ?: throw Util.missingProperty("radioButtonGroupId", "radioButtonGroupId", reader),
                styleClass = styleClass,
                checked = checked!!,
                value = value,
                focusable = focusable,
                action = action
            )
        } else {
            // Looked up once and kept in constructorRef; the parameter list is the ten constructor
            // types, followed by the int mask and the marker that is passed as null.
            val localConstructor: Constructor<TViewRadioButton> = this.constructorRef
                ?: TViewRadioButton::class.java.getDeclaredConstructor(
                    Kind::class.java, TStyleClass::class.java, Array<TView>::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaObjectType, Action::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Each parameter whose mask bit is still set gets its Kotlin default inside the
            // constructor, whatever local is passed; for example, mask0 of -257 means focusable
            // was read but checked was absent.
            localConstructor.newInstance(
                kind ?: throw Util.missingProperty("kind", "kind", reader),
                style,
                views,
                id,
                radioButtonGroupId ?: throw Util.missingProperty("radioButtonGroupId", "radioButtonGroupId", reader),
                styleClass,
                checked,
                value,
                focusable,
                action,
                mask0,
                null
            )
        }
        // isRoot keeps the value the object already has when the key was missing, and parent is
        // assigned only if its key appeared, even with a null value.
        return result.apply {
            this.isRoot = isRoot ?: this.isRoot
            if (parentSet) {
                this.parent = parent
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: TViewRadioButton?) {
        // Only non-null values are accepted; writing a nullable value needs this adapter wrapped
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kind")
        kindAdapter.toJson(writer, value.kind)
        writer.name("style")
        nullableTStyleClassAdapter.toJson(writer, value.style)
        writer.name("views")
        nullableArrayOfTViewAdapter.toJson(writer, value.views)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("radioButtonGroupId")
        stringAdapter.toJson(writer, value.radioButtonGroupId)
        writer.name("class")
        nullableStringAdapter.toJson(writer, value.styleClass)
        writer.name("checked")
        booleanAdapter.toJson(writer, value.checked)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("focusable")
        nullableBooleanAdapter.toJson(writer, value.focusable)
        writer.name("action")
        nullableActionAdapter.toJson(writer, value.action)
        writer.name("isRoot")
        booleanAdapter.toJson(writer, value.isRoot)
        writer.name("parent")
        nullableTViewAdapter.toJson(writer, value.parent)
        writer.endObject()
    }
}
