/*
 * Holds everything the body needs to draw a group block: its children in order, a background
 * picked per brand, a foreground color and the paddings. Children are only chapter headers, sub
 * headers and paragraphs. Each child carries its own HTML, text style and link color, so all of
 * them can be drawn through the Content base type.
 */
package nl.pellatix.edition.article.model.body

import androidx.compose.ui.unit.Dp
import nl.pellatix.edition.ui.components.system.ResponsiveSpacing
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.viewdata.ThemeColor
import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString

/**
 * A framed group of chapter headers, sub headers and paragraphs, drawn in the brand's container.
 */
data class GroupViewData(
    override val blockId: String,
    val content: List<Content>,
    val displayHeaderDivider: Boolean,
    val backgroundStyle: BackgroundStyle,
    val foregroundColor: ViewDataColor,
    val spacings: Spacings,
) : BodyViewData() {

    /**
     * The three abstract members are the same in every subclass, so only the subclass tells the
     * kinds of child apart.
     */
    sealed class Content {
        abstract val html: ViewDataString
        abstract val style: ResponsiveTextStyle
        abstract val linkTextColor: ViewDataColor

        data class ChapterHeader(
            override val html: ViewDataString,
            override val style: ResponsiveTextStyle,
            override val linkTextColor: ViewDataColor,
        ) : Content()

        data class SubHeader(
            override val html: ViewDataString,
            override val style: ResponsiveTextStyle,
            override val linkTextColor: ViewDataColor,
        ) : Content()

        data class Paragraph(
            override val html: ViewDataString,
            override val style: ResponsiveTextStyle,
            override val linkTextColor: ViewDataColor,
        ) : Content()
    }

    /**
     * A closed set of background looks, one object per brand name, with no data of their own.
     */
    sealed class BackgroundStyle {
        data object DeMorgen : BackgroundStyle()
        data object HetParool : BackgroundStyle()
        data object Humo : BackgroundStyle()
        data object Libelle : BackgroundStyle()
        data object Margriet : BackgroundStyle()
        data object Neutral : BackgroundStyle()
        data object Trouw : BackgroundStyle()
        data object Volkskrant : BackgroundStyle()
    }

    /**
     * The space above the content, below the group, and after each kind of child.
     */
    data class Spacings(
        val topPadding: Dp,
        val bottomPadding: ResponsiveSpacing,
        val groupBottomPadding: Dp,
        val paragraphBottomPadding: Dp,
        val chapterHeaderBottomPadding: Dp,
        val subHeaderBottomPadding: Dp,
    )

    companion object {
        /**
         * The shared default foreground, which is the primary theme color.
         */
        val defaultGroupForegroundColor: ViewDataColor = ThemeColor.ForegroundPrimary
    }
}
