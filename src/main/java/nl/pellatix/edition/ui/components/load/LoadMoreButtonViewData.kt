/*
 * Holds what a load-more button renders with: its state, label, text style, chevron flag and
 * border shape.
 */
package nl.pellatix.edition.ui.components.load

import androidx.compose.ui.text.TextStyle
import nl.pellatix.edition.viewdata.ViewDataString

data class LoadMoreButtonViewData(
    val state: LoadMoreState,
    val buttonLabel: ViewDataString,
    val buttonStyle: TextStyle,
    val showChevron: Boolean,
    val borderStyle: BorderStyle
) {
    enum class BorderStyle {
        Border,
        Rounded,
        None
    }
}
