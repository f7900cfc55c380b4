/*
 * Text styles for the edition name and date; the name defaults to the date style made bold, so
 * overriding only the date style also changes the name.
 */
package nl.pellatix.edition.ui.cnv

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

interface CnvScreenStyles {

    val editionNameTextStyle: SpanStyle
        @Composable get() = editionDateTextStyle + SpanStyle(
            fontWeight = FontWeight.Bold
        )

    val editionDateTextStyle: SpanStyle
        @Composable get() = SpanStyle()
}
