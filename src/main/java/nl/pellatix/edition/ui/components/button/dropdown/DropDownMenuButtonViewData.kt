/*
 * Carries a dropdown menu button's primary text and style, plus an optional secondary text and
 * style.
 */
package nl.pellatix.edition.ui.components.button.dropdown

import androidx.compose.ui.text.TextStyle
import nl.pellatix.edition.viewdata.ViewDataString

data class DropDownMenuButtonViewData(
    val primaryText: ViewDataString,
    val secondaryText: ViewDataString?,
    val primaryTextStyle: TextStyle,
    val secondaryTextStyle: TextStyle?
)
