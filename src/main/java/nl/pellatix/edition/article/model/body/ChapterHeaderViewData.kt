/*
 * Body block for a chapter header: raw HTML with its link color, a responsive text style,
 * responsive spacing above and below, a bottom divider choice and an alignment.
 */
package nl.pellatix.edition.article.model.body

import androidx.compose.ui.Alignment
import nl.pellatix.edition.ui.components.system.ResponsiveSpacing
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.viewdata.RawString
import nl.pellatix.edition.viewdata.ViewDataColor

data class ChapterHeaderViewData(
    override val blockId: String,
    val html: RawString,
    val linkTextColor: ViewDataColor,
    val style: ResponsiveTextStyle,
    val topSpacing: ResponsiveSpacing,
    val bottomSpacing: ResponsiveSpacing,
    val divider: ChapterHeaderBottomDivider,
    val alignment: Alignment
) : BodyViewData()
