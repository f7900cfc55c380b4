/*
 * Header title content whose text is a RawString rather than a ViewDataString, and which also
 * states whether a divider follows and how much space sits below it.
 */
package nl.pellatix.edition.article.model.header

import nl.pellatix.edition.ui.components.system.ResponsiveSpacing
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.viewdata.RawString
import nl.pellatix.edition.viewdata.ViewDataColor

data class HeaderTitleViewData(
    val text: RawString,
    val textStyle: ResponsiveTextStyle,
    val bottomDivider: Boolean,
    val bottomSpacing: ResponsiveSpacing,
    val foregroundColor: ViewDataColor,
) : HeaderItemContentViewData()
