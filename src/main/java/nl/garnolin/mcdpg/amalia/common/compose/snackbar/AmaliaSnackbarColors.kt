package nl.garnolin.mcdpg.amalia.common.compose.snackbar

import androidx.compose.ui.graphics.Color

/**
 * Designated colors for the Snackbar in Amalia
 *
 * @param background The background color for the Snackbar
 * @param text The text color for the Snackbar text
 * @param buttonBackground The background color for the Snackbar button
 * @param buttonText The text color for the Snackbar button text
 */
class AmaliaSnackbarColors(
    val background: Color,

    val text: Color,

    val buttonBackground: Color,

    val buttonText: Color,
) {

    /**
     * Compares all four colors, so two instances with equal colors are interchangeable, for
     * example as remember keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmaliaSnackbarColors) return false

        if (background != other.background) return false
        if (text != other.text) return false
        if (buttonBackground != other.buttonBackground) return false
        if (buttonText != other.buttonText) return false

        return true
    }

    /**
     * Combines the same four fields as equals with the usual 31 multiplier, keeping hashCode
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = background.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + buttonBackground.hashCode()
        result = 31 * result + buttonText.hashCode()
        return result
    }

    override fun toString(): String {
        return "AmaliaSnackbarColors(background=$background, text=$text, buttonBackground=$buttonBackground, buttonText=$buttonText)"
    }
}
