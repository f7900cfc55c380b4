/*
 * Moshi reads this tree through the adapter that @JsonClass requests on each class. Fields marked
 * @ArgbColor go through the colour adapter rather than being read as plain numbers, and @Json maps
 * a JSON key onto a differently named property. A missing key on a property with a default takes
 * the default, while a missing required non-null key fails the whole read. Every class is
 * Parcelable through @Parcelize and also Serializable. The two sealed types have no adapter of
 * their own here.
 */
package nl.pellatix.data.datamodel

import android.graphics.Color
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * How one page of a tablet edition is drawn: its header (logo, title, menu, divider, date), its
 * bottom navigation and the styling of its teaser grid. Colours are ARGB ints, read with
 * [ArgbColorAdapter].
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class PageRenderingDefinition(
    val header: Header,
    val fullscreen: Boolean,
    /** The grid styling as parsed from JSON (maps, lists and plain values). */
    val grid: @RawValue Any?,
    val navigation: Navigation,
) : Parcelable, Serializable {

    /**
     * Every property except backgroundColor is required; a header without a background colour
     * comes out as Color.WHITE, opaque white as an ARGB int.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Header(
        val showLogo: Boolean,
        val height: TopBarHeight,
        val decorations: List<HeaderDecoration>,
        @ArgbColor val backgroundColor: Int = Color.WHITE,
        val menu: Menu,
        val title: Title,
        val divider: Divider,
        val editionDate: EditionDate,
    ) : Parcelable, Serializable

    /** Told apart by "type"; see `PageRenderingParser`. */
    sealed class HeaderDecoration : Parcelable, Serializable {
        /**
         * Each variant overrides this with the string it was read with, so an Unknown still
         * reports the type the server sent.
         */
        abstract val type: String

        /**
         * The one decoration that carries data beyond its type: a colour read as ARGB.
         */
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class LineDecoration(override val type: String, @ArgbColor val color: Int) : HeaderDecoration()

        /**
         * Holds only its type, so two Unknowns are equal exactly when their type strings match.
         */
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class Unknown(override val type: String) : HeaderDecoration()
    }

    /**
     * Both colours are required and have no fallback.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Menu(@ArgbColor val itemColor: Int, @ArgbColor val itemTextColor: Int) : Parcelable, Serializable

    /**
     * effects depends on the JSON: an absent key gives an empty list, but an explicit null stays
     * null, so readers must handle both.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Title(
        val section: TitleText,
        val composite: TitleText,
        val effects: List<TitleEffect>? = emptyList(),
        val visible: Boolean,
        @ArgbColor val logoTint: Int,
    ) : Parcelable, Serializable {

        /**
         * Shared shape of the section and composite texts; text, colour and visibility are all
         * required.
         */
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class TitleText(val text: String, @ArgbColor val color: Int, val visible: Boolean) : Parcelable, Serializable
    }

    /** Told apart by "type"; see `PageRenderingParser`. */
    sealed class TitleEffect : Parcelable, Serializable {
        /**
         * As in HeaderDecoration, each effect keeps the raw type string.
         */
        abstract val type: String

        /** The ampersand of the title drawn in [color]. */
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class AmpersandEffect(override val type: String, @ArgbColor val color: Int) : TitleEffect()

        /** The title drawn in the brand's special typeface. */
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class TypefaceEffect(override val type: String) : TitleEffect()

        /**
         * Holds only its type, so its equality and its parcel contain nothing else.
         */
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class Unknown(override val type: String) : TitleEffect()
    }

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Divider(
        val visible: Boolean,
        @Json(name = "color") @ArgbColor val backgroundColor: Int,
    ) : Parcelable, Serializable

    /**
     * Reads "color" into textColor; text is kept as the string sent, not parsed into a date.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class EditionDate(
        @Json(name = "color") @ArgbColor val textColor: Int,
        val text: String,
        val visible: Boolean,
    ) : Parcelable, Serializable

    /**
     * Only the top divider is renamed, from the "borderColor" key; the other four keys match their
     * property names.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Navigation(
        @ArgbColor val indicatorColor: Int,
        @ArgbColor val textColor: Int,
        @Json(name = "borderColor") @ArgbColor val topDividerColor: Int,
        @ArgbColor val sectionDividerColor: Int,
        @ArgbColor val backgroundColor: Int,
    ) : Parcelable, Serializable
}
