/*
 * Describes what a two-option toggle shows: the pair of option texts, which option is selected,
 * and the colours. By default the bar and its outline use neutral resource colours, and the
 * selected mark and unselected texts use the primary foreground theme colour. The selected text is
 * white, to stand out on the mark. Colours are view-data values rather than resolved colours.
 */
package nl.pellatix.edition.ui.components.toggle

import nl.pellatix.edition.R
import nl.pellatix.edition.viewdata.ResourceColor
import nl.pellatix.edition.viewdata.ThemeColor
import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString

/**
 * Which of the toggle's two options is selected.
 */
enum class ToggleSelection {
    First,
    Second,
}

/**
 * The toggle's two option texts, the selected one and its colours.
 */
data class ToggleViewData(
    val options: Pair<ViewDataString, ViewDataString>,
    val selectedOption: ToggleSelection,
    val colors: Colors = Colors(),
) {
    /**
     * The bar and its outline, the mark behind the selected option, and the option texts: the
     * selected text in contrast to the mark.
     */
    data class Colors(
        val backgroundStrokeColor: ViewDataColor = ResourceColor(R.color.neutral_300),
        val backgroundColor: ViewDataColor = ResourceColor(R.color.neutral_200),
        val activeColor: ViewDataColor = ThemeColor.ForegroundPrimary,
        val selectedTextColor: ViewDataColor = ResourceColor(R.color.white),
        val notSelectedTextColor: ViewDataColor = ThemeColor.ForegroundPrimary,
    )
}
