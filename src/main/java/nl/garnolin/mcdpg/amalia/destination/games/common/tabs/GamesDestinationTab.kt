/*
 * Renders one tab of a tab row, styled from the theme read through LocalThemeData. The isSelected
 * flag picks between the theme's selected and default tab variants, which supply the label colour
 * and text style. The background always comes from the material background colour whatever the
 * state. A click reports the tab's own index through onClick, so one handler can serve every tab.
 */
package nl.garnolin.mcdpg.amalia.destination.games.common.tabs

import androidx.compose.foundation.background
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.tab.TabsThemeData

@Suppress("LongParameterList")
@Composable
internal fun GamesDestinationTab(
    index: Int,
    title: String,
    isSelected: Boolean,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val themeData = LocalThemeData.current
    val tabThemeData = themeData.tabs
    val materialColors = themeData.material.colors

    // The when covers both Boolean values, so every state maps to a variant; isSelected = true
    // takes tabThemeData.selected.
    val variantThemeData: TabsThemeData.Tab =
        when (isSelected) {
            true -> tabThemeData.selected
            false -> tabThemeData.default
        }

    Tab(
        selected = isSelected,
        onClick = { onClick(index) },
        modifier =
            modifier
                .testTag("VariantTab")
                .background(materialColors.background),
        text = {
            Text(
                text = title,
                color = variantThemeData.colors.label,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = variantThemeData.textStyles.label,
            )
        },
    )
}
