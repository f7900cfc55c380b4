/*
 * Holds the premium label's text, style and paddings, with colours defaulting to the shared
 * premium values so callers override them only when needed.
 */
package nl.pellatix.edition.article.model.header

import androidx.compose.ui.unit.Dp
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString

data class HeaderPremiumLabelViewData(
    val text: ViewDataString,
    val style: ResponsiveTextStyle,
    val horizontalPadding: Dp,
    val verticalPadding: Dp,
    val foregroundColor: ViewDataColor = premiumLabelForegroundColor,
    val backgroundColor: ViewDataColor = premiumLabelBackgroundColor,
) : HeaderItemContentViewData()
