/*
 * Styling hooks for section rows; implementers must supply both title styles.
 */
package nl.pellatix.edition.ui.sections.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

interface SectionsScreenStyles {

    /**
     * By default the height is 50dp and does not depend on emphasis; the text is returned
     * unchanged.
     */
    @Composable
    fun rowHeight(emphasis: Boolean) = 50.dp

    @Composable
    fun textTransform(text: String, emphasis: Boolean) = text

    @Composable
    fun titleEmphasisStyle(): TextStyle

    @Composable
    fun titleNormalStyle(): TextStyle
}
