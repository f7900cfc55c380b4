/*
 * Reads and writes a page header as a JSON object of eight keys, handing each value to an adapter
 * that is resolved from the shared Moshi once per instance. Reading collects values into locals in
 * any key order, then builds the Header. It uses the primary constructor when backgroundColor was
 * read, and otherwise a cached reflective constructor that lets the class apply its own default.
 * Every key except backgroundColor is required and must be non-null. Writing always emits all
 * eight keys in a fixed order.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PageRenderingDefinition_HeaderJsonAdapter(moshi: Moshi) :
        JsonAdapter<PageRenderingDefinition.Header>() {
  /**
   * The positions in this list are the indexes selectName returns, so the numbered branches in
   * fromJson depend on this order; reordering the list means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "showLogo",
      "height",
      "decorations",
      "backgroundColor",
      "menu",
      "title",
      "divider",
      "editionDate")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "showLogo")
  private val topBarHeightAdapter: JsonAdapter<TopBarHeight> =
      moshi.adapter(TopBarHeight::class.java, emptySet(), "height")
  private val listOfHeaderDecorationAdapter:
      JsonAdapter<List<PageRenderingDefinition.HeaderDecoration>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PageRenderingDefinition.HeaderDecoration::class.java), emptySet(), "decorations")
  /**
   * The lookup passes an ArgbColor qualifier instance, so Moshi returns the adapter registered for
   * ArgbColor-annotated Ints rather than its plain Int adapter.
   */
  private val intAtArgbColorAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java,
      setOf(PageRenderingDefinition_HeaderJsonAdapter_annotationImpl_nl_pellatix_data_datamodel_ArgbColor_0()),
      "backgroundColor")
  private val menuAdapter: JsonAdapter<PageRenderingDefinition.Menu> =
      moshi.adapter(PageRenderingDefinition.Menu::class.java, emptySet(), "menu")
  private val titleAdapter: JsonAdapter<PageRenderingDefinition.Title> =
      moshi.adapter(PageRenderingDefinition.Title::class.java, emptySet(), "title")
  private val dividerAdapter: JsonAdapter<PageRenderingDefinition.Divider> =
      moshi.adapter(PageRenderingDefinition.Divider::class.java, emptySet(), "divider")
  private val editionDateAdapter: JsonAdapter<PageRenderingDefinition.EditionDate> =
      moshi.adapter(PageRenderingDefinition.EditionDate::class.java, emptySet(), "editionDate")

  /**
   * Holds the reflective defaults constructor, resolved lazily on the first read that lacks
   * backgroundColor. Volatile makes a stored reference visible to other threads. Concurrent first
   * reads may each look it up and store an equivalent constructor, which only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PageRenderingDefinition.Header>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PageRenderingDefinition.Header")
      append(')')
  }

  override fun fromJson(reader: JsonReader): PageRenderingDefinition.Header {
    reader.beginObject()
    // Bit 3 is cleared once backgroundColor has been read; otherwise its default is used.
    var mask = -1
    var showLogo: Boolean? = null
    var height: TopBarHeight? = null
    var decorations: List<PageRenderingDefinition.HeaderDecoration>? = null
    // A primitive placeholder: when backgroundColor is missing, this 0 is still passed but
    // ignored, because the set mask bit tells the constructor to use its default.
    var backgroundColor = 0
    var menu: PageRenderingDefinition.Menu? = null
    var title: PageRenderingDefinition.Title? = null
    var divider: PageRenderingDefinition.Divider? = null
    var editionDate: PageRenderingDefinition.EditionDate? = null
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit null for any key throws
      // immediately.
      when (reader.selectName(options)) {
        0 -> {
          showLogo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showLogo",

              "showLogo", reader)
        }
        1 -> {
          height = topBarHeightAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
              reader)
        }
        2 -> {
          decorations = listOfHeaderDecorationAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("decorations", "decorations", reader)
        }
        3 -> {
          backgroundColor = intAtArgbColorAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
          // 0xfffffff7 is -9, which has every bit set except bit 3; clearing that bit marks the
          // one defaultable parameter as supplied.
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          menu = menuAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menu", "menu", reader)
        }
        5 -> {
           title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

        }
        6 -> {
           divider = dividerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("divider", "divider",

              reader)
        }
        7 -> {
          editionDate = editionDateAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("editionDate", "editionDate", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with backgroundColor present, mask becomes -1 and -9 = -9 and the primary
    // constructor runs. Without it, mask stays -1 and the reflective path is taken.
    if (mask == 0xfffffff7.toInt()) {
      return PageRenderingDefinition.Header(
          showLogo = showLogo ?: throw Util.missingProperty("showLogo", "showLogo", reader),
          height = height ?: throw Util.missingProperty("height", "height", reader),
          decorations = decorations ?: throw Util.missingProperty("decorations", "decorations", reader),
          backgroundColor = backgroundColor,
          menu = menu ?: throw Util.missingProperty("menu", "menu", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          divider = divider ?: throw Util.missingProperty("divider", "divider", reader),
          editionDate = editionDate ?: throw Util.missingProperty("editionDate", "editionDate", reader)
      )
    } else {
      // The lookup matches Kotlin's synthetic defaults constructor: the eight property types, then
      // an int bitmask and a DefaultConstructorMarker.
      @Suppress("UNCHECKED_CAST")
      val localConstructorRef = this.constructorRef
          ?: PageRenderingDefinition.Header::class.java.getDeclaredConstructor(Boolean::class.java,
          TopBarHeight::class.java, List::class.java, Int::class.javaPrimitiveType, PageRenderingDefinition.Menu::class.java,
          PageRenderingDefinition.Title::class.java,
          PageRenderingDefinition.Divider::class.java, PageRenderingDefinition.EditionDate::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Arguments are evaluated in order, so when several required keys are missing, the first in
      // declaration order (showLogo before height, and so on) is the one reported. The trailing
      // null fills the marker slot.
      return localConstructorRef.newInstance(
          showLogo ?: throw Util.missingProperty("showLogo", "showLogo", reader),
          height ?: throw Util.missingProperty("height", "height", reader),
          decorations ?: throw Util.missingProperty("decorations", "decorations", reader),
          backgroundColor,
          menu ?: throw Util.missingProperty("menu", "menu", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          divider ?: throw Util.missingProperty("divider", "divider", reader),
          editionDate ?: throw Util.missingProperty("editionDate", "editionDate", reader),
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PageRenderingDefinition.Header?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // backgroundColor is always written, even when it equals the default, so reading the output
    // back always takes the primary-constructor path.
    writer.beginObject()
    writer.name("showLogo")
    booleanAdapter.toJson(writer, value_.showLogo)
    writer.name("height")
    topBarHeightAdapter.toJson(writer, value_.height)
    writer.name("decorations")
    listOfHeaderDecorationAdapter.toJson(writer, value_.decorations)
    writer.name("backgroundColor")
    intAtArgbColorAdapter.toJson(writer, value_.backgroundColor)
    writer.name("menu")
    menuAdapter.toJson(writer, value_.menu)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("divider")
    dividerAdapter.toJson(writer, value_.divider)
    writer.name("editionDate")
    editionDateAdapter.toJson(writer, value_.editionDate)
    writer.endObject()
  }
}
