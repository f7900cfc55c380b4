/*
 * Converts a PageRenderingDefinition.Title to and from a JSON object with Moshi, delegating each
 * field to an adapter obtained once from the supplied Moshi instance. fromJson reads names in any
 * order and skips unknown ones. It rejects null or missing values for every field except effects.
 * Whether effects appeared decides between the plain constructor and the reflective defaults
 * constructor, which is looked up once and cached in constructorRef. toJson writes the five names
 * in a fixed order.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PageRenderingDefinition_TitleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageRenderingDefinition.Title>() {
  /**
   * selectName returns an index into this list, so the order here must match the branches 0 to 4
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("section", "composite", "effects",
      "visible", "logoTint")

  /**
   * Shared by section and composite, since both hold a TitleText.
   */
  private val titleTextAdapter: JsonAdapter<PageRenderingDefinition.Title.TitleText> =
      moshi.adapter(PageRenderingDefinition.Title.TitleText::class.java, emptySet(), "section")

  private val nullableListOfTitleEffectAdapter:
      JsonAdapter<List<PageRenderingDefinition.TitleEffect>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          PageRenderingDefinition.TitleEffect::class.java), emptySet(), "effects")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "visible")

  /**
   * The ArgbColor qualifier makes Moshi choose the adapter registered for that annotation instead
   * of the plain Int adapter.
   */
  private val intAtArgbColorAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, setOf(ArgbColor()),
      "logoTint")

  /**
   * Volatile so a constructor stored by one thread is visible to others; if two threads miss at
   * once, each simply performs the lookup itself.
   */
  @Volatile
  private var constructorRef: Constructor<PageRenderingDefinition.Title>? = null

  /**
   * Capacity 51 is the exact length of the result: 21 for the prefix, 29 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PageRenderingDefinition.Title").append(')')
  }

  override fun fromJson(reader: JsonReader): PageRenderingDefinition.Title {
    var section: PageRenderingDefinition.Title.TitleText? = null
    var composite: PageRenderingDefinition.Title.TitleText? = null
    var effects: List<PageRenderingDefinition.TitleEffect>? = null
    var visible: Boolean? = null
    var logoTint: Int? = null
    // Bit value 4 (parameter index 2) records whether effects was read; it starts set, meaning
    // absent. For the other fields, a repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            section = titleTextAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("section", "section", reader)
        }
        1 -> {
            composite = titleTextAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("composite", "composite", reader)
        }
        2 -> {
          effects = nullableListOfTitleEffectAdapter.fromJson(reader)
          // Cleared even when the JSON value is null, so an explicit null is passed on as null
          // rather than replaced by the default.
          mask0 = mask0 and 4.inv()
        }
        3 -> {
            visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible", "visible",
                reader)
        }
        4 -> {
            logoTint = intAtArgbColorAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("logoTint", "logoTint", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with effects present, mask0 is -1 with bit 4 cleared, which is 0xFFFFFFFB, so the
    // direct constructor is used; with effects absent it stays -1 and the defaults path below
    // runs.
    if (mask0 == 0xFFFFFFFB.toInt()) {
      // All parameters of the constructor are available
      return PageRenderingDefinition.Title(
              section ?: throw Util.missingProperty("section", "section", reader),
              composite ?: throw Util.missingProperty("composite", "composite", reader),
              effects,
              visible ?: throw Util.missingProperty("visible", "visible", reader),
              logoTint ?: throw Util.missingProperty("logoTint", "logoTint", reader)
          )
    }
    // Reflectively invoke the synthetic defaults constructor.
    val localConstructor: Constructor<PageRenderingDefinition.Title> =
        this.constructorRef ?: PageRenderingDefinition.Title::class.java.getDeclaredConstructor(
            PageRenderingDefinition.Title.TitleText::class.java,
            PageRenderingDefinition.Title.TitleText::class.java, List::class.java, Boolean::class.java,
            Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it}
    // Passes mask0 after the five values and null for the marker parameter; the set bit tells the
    // constructor to use its default for effects, while the required fields are still checked
    // here.
    return localConstructor.newInstance(
        section ?: throw Util.missingProperty("section", "section", reader),
        composite ?: throw Util.missingProperty("composite", "composite", reader),
        effects,
        visible ?: throw Util.missingProperty("visible", "visible", reader),
        logoTint ?: throw Util.missingProperty("logoTint", "logoTint", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PageRenderingDefinition.Title?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("section")
    titleTextAdapter.toJson(writer, value_.section)
    writer.name("composite")
    titleTextAdapter.toJson(writer, value_.composite)
    writer.name("effects")
    nullableListOfTitleEffectAdapter.toJson(writer, value_.effects)
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.name("logoTint")
    intAtArgbColorAdapter.toJson(writer, value_.logoTint)
    writer.endObject()
  }
}
