package nl.pellatix.edition.ui.tabletedition.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import nl.pellatix.data.datamodel.Section

/**
 * Custom Button to the navigation bar at the bottom.
 */
class SectionNavigationButton(
    context: Context,
    attrs: AttributeSet?,
    attributeSetId: Int
): AppCompatButton(context, attrs, attributeSetId) {

    /**
     * Adds section value when the section property is changed.
     */
    var section: Section? = null
        set(value) {
            field = value
            // Setting null keeps the current text, because initSection returns early.
            initSection(value)
        }

    /**
     * Initialize the section data. Find correct data and set the text.
     */
    private fun initSection(value: Section?) {
        value ?: return
        // A space before "&" becomes a line break, so "Sport & Media" shows "&" at the start of
        // the second line. navigationTitle takes priority over title.
        val text = value.navigationTitle?.replace(" &", "\n&") ?: value.title.replace(" &", "\n&")
        this.text = text
        // If there is a text, capitalize the first char of the string and keep the other in lower case
        if (this.text.isNotEmpty()) {
            // Only the first character stays upper case. "ECONOMIE" becomes "Economie", and the
            // line break is kept.
            val firstLetter = this.text.toString().substring(0, 1).uppercase()
            val remainder = this.text.subSequence(1, this.text.length).toString().lowercase()

            this.text = "$firstLetter$remainder"
        }
    }

    fun setButtonBackgroundColor(@ColorInt color: Int) {
        // SRC_ATOP tints only the drawable's opaque pixels. Without a background nothing changes.
        background?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            color,
            BlendModeCompat.SRC_ATOP
        )
    }

}
