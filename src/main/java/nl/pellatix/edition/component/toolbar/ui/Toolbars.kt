/*
 * Renders a themed toolbar from a ToolbarViewData. Toolbar lays out a 56dp centered top app bar
 * and, when the data asks for an underline decoration, a full-width bar beneath it. The title slot
 * picks by content kind between a single-line text title, with an optional separator matched to
 * the measured text width, and a drawable image tinted only in dark mode. The navigation and
 * action slots turn the data's choices into icons or custom content, and clicks go back through
 * the two callbacks given to Toolbar. Colors, sizes and text styling come from AppTheme and
 * BrandDecorations.
 */
package nl.pellatix.edition.component.toolbar.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.pellatix.common.extensions.isDarkModeEnabled
import nl.pellatix.common.extensions.toDp
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.ui.compose.AppTheme
import nl.pellatix.ui.compose.BrandDecorations
import nl.pellatix.ui.icon.back_arrow_left_gravity_R
import nl.pellatix.ui.icon.close_R
import nl.pellatix.ui.icon.search

@Composable
fun Toolbar(
    viewData: ToolbarViewData,
    modifier: Modifier = Modifier,
    onNavigationClick: (ToolbarViewData.ToolbarNavigation) -> Unit = {},
    onActionClick: (ToolbarViewData.ToolbarAction) -> Unit = {}
) {
    Column(
        modifier = Modifier.background(AppTheme.colors.toolbarBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier is chained after the fixed 56dp height on this inner box, not on
        // the outer column, so the column background and the underline are not affected by it.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .height(56.dp)
                .then(modifier)
        ) {
            CenterAlignedTopAppBar(
                title = {
                    ToolbarTitle(viewData.content)
                },
                navigationIcon = {
                    ToolbarNavigationIcon(viewData.toolbarNavigation, onNavigationClick)
                },
                actions = { ToolbarActions(actions = viewData.actions, onActionClick) },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = AppTheme.colors.toolbarBackgroundColor,
                    navigationIconContentColor = AppTheme.colors.toolbarImageTintColor,
                    titleContentColor = AppTheme.colors.toolbarImageTintColor,
                    actionIconContentColor = AppTheme.colors.toolbarImageTintColor
                )
            )
        }

        // A local copy lets the is-check below smart-cast the value to Underline whatever way the
        // property is declared.
        val decoration = viewData.decoration
        if (decoration is ToolbarViewData.Decoration.Underline) {
            // Each underline setting is optional. A null color falls back to toolbarTextColor, and
            // a null padding or height falls back to the theme's toolbar shadow decorations.
            val shadowColor = decoration.color?.invoke()
            val shadowPadding = decoration.padding ?: AppTheme.decorations.toolbarShadowPadding
            val shadowSize = decoration.height ?: AppTheme.decorations.toolbarShadow
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = shadowPadding, vertical = 0.dp)
                    .height(shadowSize)
                    .background(
                        shadowColor ?: AppTheme.colors.toolbarTextColor
                    )
            )
        }
    }
}

@Composable
private fun ToolbarNavigationIcon(
    navigation: ToolbarViewData.ToolbarNavigation,
    onNavigationClick: (ToolbarViewData.ToolbarNavigation) -> Unit
) {
    // Only Back, Close and Search map to icons. Any other navigation value returns from the
    // composable early, so no touch box is emitted and the navigation slot stays empty.
    val actionDrawable = when (navigation) {
        ToolbarViewData.ToolbarNavigation.Back -> Icons.back_arrow_left_gravity_R
        ToolbarViewData.ToolbarNavigation.Close -> Icons.close_R
        ToolbarViewData.ToolbarNavigation.Search -> Icons.search
        else -> return
    }

    // A 48dp touch target around a 24dp icon scales to 0.9 on press. The click reports the same
    // navigation value that chose the icon.
    Box(
        modifier = Modifier
            .size(48.dp)
            .clickableWithBounce(scale = 0.9f) { onNavigationClick(navigation) },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(actionDrawable),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.toolbarImageTintColor
        )
    }
}

@Composable
private fun ToolbarTitle(string: AnnotatedString) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Starts at 0, so the separator is hidden on first composition. Once onSizeChanged reports
        // the text width, the state change recomposes and the separator appears.
        var textWidthPx by remember { mutableStateOf(0) }
        val toolbarTextStyle = AppTheme.typography.toolbarTypography.toolbarTextStyle
        Text(
            text = with(BrandDecorations) { string.toolbarTextModifier() },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .onSizeChanged { textWidthPx = it.width.toDp() },
            style = toolbarTextStyle,
            lineHeight = toolbarTextStyle.lineHeight,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            maxLines = 1
        )

        // Both the measured width and the theme thickness must be positive. For example, a
        // thickness of 0.dp never shows the separator. Because width is applied before
        // fillMaxWidth, the fill can only use the already fixed width, so the bar stays as wide as
        // the text.
        if (textWidthPx > 0 && AppTheme.decorations.underTitleSeparatorThickness > 0.dp) {
            Box(
                Modifier
                    .width(textWidthPx.dp)
                    .height(AppTheme.decorations.underTitleSeparatorThickness)
                    .fillMaxWidth()
                    .background(AppTheme.colors.toolbarTextColor)
            )
        }
    }
}

@Composable
private fun ToolbarTitle(content: ToolbarViewData.Content) {
    // Title text goes to the AnnotatedString overload and a drawable goes to ToolbarImage. Any
    // other content kind leaves the title slot empty.
    when (content) {
        is ToolbarViewData.Content.Title -> {
            ToolbarTitle(content.text)
        }

        is ToolbarViewData.Content.Image -> {
            ToolbarImage(content.drawable)
        }

        else -> Unit
    }
}

@Composable
private fun ToolbarActions(
    actions: ToolbarViewData.Actions,
    onActionClick: (ToolbarViewData.ToolbarAction) -> Unit
) {
    // Icons emits one ToolbarActionIcon per action in list order, and each click passes its own
    // action to onActionClick. Custom runs the supplied composable directly, so its clicks never
    // reach onActionClick.
    when (actions) {
        is ToolbarViewData.Actions.Icons -> {
            actions.actions.forEach { action ->
                ToolbarActionIcon(action = action) { onActionClick(action) }
            }
        }

        is ToolbarViewData.Actions.Custom -> {
            actions.composable.invoke()
        }

        ToolbarViewData.Actions.None -> Unit
    }
}

@Composable
private fun ToolbarImage(@DrawableRes drawable: Int) {
    // In light mode the color filter is null and the drawable keeps its own colors. In dark mode
    // it is tinted with toolbarImageTintColor.
    val tint = if (isDarkModeEnabled()) {
        ColorFilter.tint(AppTheme.colors.toolbarImageTintColor)
    } else {
        null
    }

    Image(
        painter = painterResource(drawable),
        contentDescription = null,
        modifier = with(BrandDecorations) {
            // The horizontal padding is applied before the brand image modifier, so that modifier
            // works on the already padded bounds.
            Modifier
                .padding(horizontal = 16.dp)
                .toolbarImageContentModifier()
        },
        colorFilter = tint
    )
}
