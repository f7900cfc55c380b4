/*
 * Secondary header label with text, a responsive style and a foreground colour, and none of the
 * border or liveblog options of HeaderLabelViewData.
 */
package nl.pellatix.edition.article.model.header

import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString

data class HeaderSubLabelViewData(
    val text: ViewDataString,
    val style: ResponsiveTextStyle,
    val foregroundColor: ViewDataColor,
) : HeaderItemContentViewData()
