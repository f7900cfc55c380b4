package nl.garnolin.mcdpg.amalia.destination.games.theme.data

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationThemes
import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyDefaults
import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory

/**
 * A text style in the font of a typography entry of the theme, in [color] or else the entry's own
 * colour.
 */
internal fun textStyle(
    fontFamilyFactory: FontFamilyFactory,
    colorFactory: ColorFactory?,
    entry: MCDPGGamesDestinationThemes.GamesDestinationTheme.Typography.Entry,
    sizeSp: Int,
    weight: FontWeight = FontWeight.Normal,
    color: Color? = null,
): TextStyle =
    TextStyle(
        fontFamily = fontFamilyFactory.create(entry.font, FontFamilyDefaults.roboto),
        fontWeight = weight,
        fontSize = sizeSp.sp,
        color = color ?: colorFactory?.create(entry.color) ?: Color.Unspecified,
    )
