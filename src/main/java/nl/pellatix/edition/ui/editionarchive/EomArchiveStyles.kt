/*
 * Supplies the colours, shape, padding and text styles for the archive screen as composable
 * getters with default bodies, so an implementer gets every value without overriding any. Colours
 * are read with colorResource during composition, so they can differ by resource configuration.
 * Text styles start from defaultTextStyleWith and change only the arguments passed.
 */
package nl.pellatix.edition.ui.editionarchive

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.pellatix.edition.R
import nl.pellatix.edition.ui.compose.defaultTextStyleWith

interface EomArchiveStyles {
    val dividerColor: Color
        @Composable get() = colorResource(id = R.color.eom_archive_divider)

    val openButtonShape: Shape
        @Composable get() = RectangleShape

    /**
     * Horizontal padding is 12 dp on each side and vertical padding is 4 dp, so the button is
     * wider than it is tall.
     */
    val openButtonPadding: PaddingValues
        @Composable get() =
            PaddingValues(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp)

    val openButtonColor: Color
        @Composable get() {
            return colorResource(id = R.color.eom_archive_button)
        }

    /**
     * Only the text colour is changed from the default style.
     */
    val openButtonTextStyle: TextStyle
        @Composable get() {
            return defaultTextStyleWith(
                color = colorResource(id = R.color.eom_button_open_textcolor),
            )
        }

    val listItemTextStyle: TextStyle
        @Composable get() = defaultTextStyleWith()
    /**
     * The header text is centred at 16 sp, and every other setting stays at the default.
     */
    val archiveHeaderTextStyle: TextStyle
        @Composable get() = defaultTextStyleWith(
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
}
