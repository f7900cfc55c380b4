/*
 * Supplies fixed archive screen text styles and button padding through EomArchiveStyles; the
 * getters are @Composable, so each read builds its value during composition.
 */
package nl.pellatix.edition.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.editionarchive.EomArchiveStyles

object LibelleArchiveStyles : EomArchiveStyles {

    override val listItemTextStyle: TextStyle
        @Composable
        get() {
            return defaultTextStyleWith(
                fontSize = 16.sp,
                letterSpacing = 0.06.em
            )
        }

    override val archiveHeaderTextStyle: TextStyle
        @Composable
        get() {
            // A 16sp line height on 14sp text adds 2sp of leading, and 0.07em letter spacing comes
            // to about 0.98sp per character.
            return defaultTextStyleWith(
                fontSize = 14.sp,
                letterSpacing = 0.07.em,
                lineHeight = 16.sp
            )
        }

    override val openButtonPadding: PaddingValues
        @Composable
        get() {
            // Arguments run start, top, end, bottom, giving 16dp horizontally and 8dp vertically.
            return PaddingValues(16.dp, 8.dp, 16.dp, 8.dp)
        }

    override val openButtonTextStyle: TextStyle
        @Composable
        get() {
            // copy keeps every other property of the inherited style and replaces only the size
            // and font family.
            return super.openButtonTextStyle.copy(
                fontSize = 12.sp,
                fontFamily = AppFontFamily.LI.nexa
            )
        }
}
