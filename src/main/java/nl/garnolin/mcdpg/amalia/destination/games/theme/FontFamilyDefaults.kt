/*
 * Exposes FontRoboto.fontFamily as the default family for callers that need a fallback font.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme

import androidx.compose.ui.text.font.FontFamily
import nl.garnolin.mcdpg.amalia.common.compose.font.FontRoboto

object FontFamilyDefaults {

    val roboto: FontFamily = FontRoboto.fontFamily
}
