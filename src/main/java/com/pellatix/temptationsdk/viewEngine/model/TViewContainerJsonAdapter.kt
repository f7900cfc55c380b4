/*
 * Reads and writes a TViewContainer as a JSON object through Moshi, passing each property to a
 * nested adapter taken from the Moshi instance. fromJson collects the object's keys into locals by
 * their position in options. It then builds the container with the plain constructor, or with the
 * reflective default-argument constructor when focusable was absent. isRoot and parent are not
 * constructor arguments and are assigned on the built object afterward. toJson writes every key in
 * a fixed order.
 */
package com.pellatix.temptationsdk.viewEngine.model

import com.pellatix.temptationsdk.data.model.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TViewContainerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TViewContainer>() {
  /**
   * The index of each name is the branch number selectName returns in fromJson, so any reordering
   * must be mirrored there; "class" feeds styleClass.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kind",
      "style", "views", "checks", "focusable", "class", "action", "isRoot", "parent")

  private val kindAdapter: JsonAdapter<Kind> = moshi.adapter(Kind::class.java, emptySet(),
      "kind")

  private val nullableTStyleClassAdapter: JsonAdapter<TStyleClass?> =
      moshi.adapter(TStyleClass::class.java, emptySet(), "style")

  private val nullableArrayOfTViewAdapter: JsonAdapter<Array<TView>?> =
      moshi.adapter(Types.arrayOf(TView::class.java), emptySet(), "views")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "checks")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "focusable")

  private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java,
      emptySet(), "action")

  /**
   * Non-null adapter: a JSON null for isRoot is rejected in fromJson rather than stored.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isRoot")

  private val nullableTViewAdapter: JsonAdapter<TView?> = moshi.adapter(TView::class.java,
      emptySet(), "parent")

  /**
   * Cached reflective constructor, filled on the first read that omits focusable; volatile so
   * other threads see the cached reference.
   */
  @Volatile
  private var constructorRef: Constructor<TViewContainer>? = null

  override fun toString(): String = StringBuilder(36)
      .append("GeneratedJsonAdapter(").append("TViewContainer").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): TViewContainer {
    var result: TViewContainer? = null
    // Bit mask of defaulted constructor parameters: all bits set asks for every default, and
    // reading focusable clears bit 4 (0x10).
    var mask0 = -1
    var kind: Kind? = null
    var style: TStyleClass? = null
    var views: Array<TView>? = null
    var checks: String? = null
    var focusable: Boolean? = null
    var styleClass: String? = null
    var action: Action? = null
    var isRoot: Boolean? = null
    var parent: TView? = null
    // Separates an explicit "parent": null from a missing key, since only the former overwrites
    // result.parent.
    var parent_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A missing kind is caught after the loop; an explicit null fails here.
          kind = kindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind",
              reader)
        }
        1 -> style = nullableTStyleClassAdapter.fromJson(reader)

        2 -> views = nullableArrayOfTViewAdapter.fromJson(reader)

        3 -> checks = nullableStringAdapter.fromJson(reader)

        4 -> {
          focusable = nullableBooleanAdapter.fromJson(reader)
          // Cleared even when the value read is null, so an explicit null is passed through
          // instead of replaced by the default.
          mask0 = mask0 and 0x10.inv()
        }
        5 -> styleClass = nullableStringAdapter.fromJson(reader)

        6 -> action = nullableActionAdapter.fromJson(reader)

        7 -> {
          isRoot = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRoot", "isRoot",
              reader)
        }
        8 -> {
          parent = nullableTViewAdapter.fromJson(reader)
          parent_set = true
        }
      }
    }
    reader.endObject()
    // 0xffffffef is -1 with only bit 4 cleared, meaning focusable was present:
    // {"kind":"x","focusable":null} takes this branch, while {"kind":"x"} leaves mask0 at -1 and
    // takes the else branch.
    if (mask0 == 0xffffffef.toInt()) {
      if (kind == null) {
        throw Util.missingProperty("kind", "kind", reader)
      }
      result =  TViewContainer(
        kind,
        style,
        views,
        checks,
        focusable,
        styleClass,
        action
      )
    } else {
      // The synthetic constructor takes the seven properties plus the mask and a marker argument,
      // and substitutes declared defaults for parameters whose bit is set.
      val localConstructor = constructorRef
          ?: TViewContainer::class.java.getDeclaredConstructor(Kind::class.java,
              TStyleClass::class.java, Array<TView>::class.java, String::class.java,
              Boolean::class.javaObjectType, String::class.java, Action::class.java, Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      if (kind == null) {
        throw Util.missingProperty("kind", "kind", reader)
      }
      result = localConstructor.newInstance(
        kind,
        style,
        views,
        checks,
        focusable,
        styleClass,
        action,
        mask0, /*DefaultConstructorMarker*/null)
    }

    // When isRoot was absent, the value the constructor gave the object is kept.
    result.isRoot = isRoot ?: result.isRoot
    if (parent_set){
      result.parent = parent
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: TViewContainer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, nullable ones included, in the same order as options; styleClass goes
    // out under "class" to match the reading side.
    writer.beginObject()
    writer.name("kind")
    kindAdapter.toJson(writer, value.kind)
    writer.name("style")
    nullableTStyleClassAdapter.toJson(writer, value.style)
    writer.name("views")
    nullableArrayOfTViewAdapter.toJson(writer, value.views)
    writer.name("checks")
    nullableStringAdapter.toJson(writer, value.checks)
    writer.name("focusable")
    nullableBooleanAdapter.toJson(writer, value.focusable)
    writer.name("class")
    nullableStringAdapter.toJson(writer, value.styleClass)
    writer.name("action")
    nullableActionAdapter.toJson(writer, value.action)
    writer.name("isRoot")
    booleanAdapter.toJson(writer, value.isRoot)

    writer.name("parent")
    nullableTViewAdapter.toJson(writer, value.parent)
    writer.endObject()
  }
}
