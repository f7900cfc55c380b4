/*
 * The family is built once, on first access. Compose chooses among the three files by the
 * FontWeight a text style asks for: Normal, Medium or Bold.
 */
package nl.garnolin.mcdpg.amalia.common.compose.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import nl.garnolin.mcdpg.amalia.common.compose.R

/**
 * The Roboto family from the app's font resources.
 */
object FontRoboto {
    val fontFamily: FontFamily = FontFamily(
        Font(R.font.roboto_regular, FontWeight.Normal),
        Font(R.font.roboto_medium, FontWeight.Medium),
        Font(R.font.roboto_bold, FontWeight.Bold),
    )
}
