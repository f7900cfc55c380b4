/*
 * Renders a box that lists notification categories as tappable items under a title and
 * description. PushBox skips rendering when there are no items and otherwise hands the data to
 * PushBoxHolder. Item taps go to the view model's onItemClick, and tapping the error row opens the
 * system notification settings for this app. When displayError is set, the error row appears and
 * every item is dimmed and marked disabled. Theme decoration flags choose between a bracketed
 * background with inner padding and a plain layout with bottom padding only.
 */
package nl.pellatix.edition.push.ui.box.composable

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import nl.pellatix.edition.notifications.ui.R
import nl.pellatix.edition.push.ui.box.PushBoxItemState
import nl.pellatix.edition.push.ui.box.PushBoxItemViewData
import nl.pellatix.edition.push.ui.box.PushBoxViewData
import nl.pellatix.edition.push.ui.box.PushBoxViewModel
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.ui.compose.AppTheme
import nl.pellatix.ui.compose.BrandDecorations
import nl.pellatix.ui.compose.decoration.drawBackgroundHooks
import nl.pellatix.ui.icon.link_redirection

/**
 * Shared gap used above the description, above the error row, and between the error text and its
 * icon.
 */
private val verticalSpacing = Spacing.x150
private val previewCategoryItems = listOf(
    PushBoxItemViewData(id = "id1", title = "News", itemState = PushBoxItemState.IdleDisabled),
    PushBoxItemViewData(id = "id2", title = "Wellbeing", itemState = PushBoxItemState.IdleEnabled),
    PushBoxItemViewData(id = "id2", title = "Some very important", itemState = PushBoxItemState.SelectedEnabled),
    PushBoxItemViewData(id = "id3", title = "Dell", itemState = PushBoxItemState.SelectedDisabled),
    PushBoxItemViewData(id = "id4", title = "Overslaan", itemState = PushBoxItemState.IdleDisabled),
)

@Composable
fun PushBox(
    modifier: Modifier = Modifier,
    model: PushBoxViewModel = hiltViewModel(),
    pushBoxState: PushBoxViewData,
) {
    // With an empty item list nothing at all is drawn, not even the title or description.
    if (pushBoxState.items.isEmpty()) return
    // The Context is read here during composition because the click callback runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    PushBoxHolder(
        modifier = modifier,
        data = pushBoxState,
        onItemClick = {
            model.onItemClick(it)
        },
        onErrorMessageClick = {
            context.openNotificationSettings()
        }
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun CategoryItemsView(
    enabled: Boolean,
    items: List<PushBoxItemViewData>,
    onCategoryClick: (PushBoxItemViewData) -> Unit,
) {
    // FlowRow wraps items onto new lines. Setting maxItemsInEachRow to Int.MAX_VALUE leaves the
    // available width as the only limit on a row. The whole row is drawn at half opacity when
    // disabled.
    FlowRow(
        modifier = Modifier
            .padding(top = Spacing.x050)
            .fillMaxWidth()
            .alpha(enabled.toAlpha()),
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.Top,
        maxItemsInEachRow = Int.MAX_VALUE
    ){
       // Every item gets the same enabled flag, and each click lambda captures its own item so the
       // callback receives the tapped item.
       items.forEach { item ->
            PushBoxItem(
                viewData = item,
                enabled = enabled,
                onCategoryClick = {
                    onCategoryClick(item)
                }
            )
        }
    }
}

@Composable
private fun PushBoxHolder(
    modifier: Modifier = Modifier,
    data: PushBoxViewData,
    onItemClick: (PushBoxItemViewData) -> Unit,
    onErrorMessageClick : () -> Unit = {}
) {
    val decorations = AppTheme.decorations
    Box(
        modifier = modifier.conditional(decorations.pushBoxBackgroundBracketsEnabled) {
            val color = nl.pellatix.edition.ui.components.system.AppTheme.colors.textPrimary
            drawBehind {
                drawBackgroundHooks(color)
            }
        },
        contentAlignment = Alignment.TopStart,
    ) {
        // The two conditions are mutually exclusive, so exactly one padding applies: 16dp
        // horizontal and 24dp vertical with brackets, otherwise only 16dp at the bottom.
        Column(
            modifier = Modifier.conditional(decorations.pushBoxBackgroundBracketsEnabled) {
                padding(horizontal = 16.dp, vertical = 24.dp)
            }.conditional(!decorations.pushBoxBackgroundBracketsEnabled) {
                padding(bottom = 16.dp)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleView(title = data.title)

            Text(
                modifier = Modifier.padding(top = verticalSpacing),
                text = data.description,
                style = AppTheme.typography.pushBox.description,
            )
            // The same displayError flag also drives enabled below. When it is true, the error row
            // appears and the items drop to 0.5 alpha.
            if(data.displayError)
                ErrorMessageView(onClick = onErrorMessageClick)
            CategoryItemsView(
                enabled = !data.displayError,
                items = data.items,
                onCategoryClick = onItemClick
            )
        }
    }
}

@Composable
private fun ErrorMessageView(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(top = verticalSpacing).clickableWithBounce(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ){
        Text(
            text= stringResource(id = R.string.Menu_pushSettings_systemSettings_error),
            style= AppTheme.typography.pushBox.errorText,
        )
        Spacer(Modifier.width(verticalSpacing))
        Icon(
            painter = Icons.link_redirection,
            modifier = Modifier.Companion.size(Spacing.x150),
            contentDescription = null,
            tint = AppTheme.colors.errorColor,
        )
    }

}
/**
 * Title row whose divider, top padding and underline thickness all default to values from the
 * brand decorations and theme dimensions. The top padding is picked for the current screen size.
 */
@Composable
private fun TitleView(
    title: String,
    dividerEnd : Boolean = BrandDecorations.pushBoxTitleDividerEnd,
    topPadding : Dp = nl.pellatix.edition.ui.components.system.AppTheme.dimensions.pushBoxPaddingFromDividerToTitle.get(nl.pellatix.edition.ui.components.system.AppTheme.size),
    underlineWidth : Dp = AppTheme.decorations.pushBoxTitleUnderlineWidth
){
    Row(modifier = Modifier.fillMaxWidth().padding(top = topPadding), verticalAlignment = Alignment.CenterVertically){
        Text(
            text = with(BrandDecorations) { title.pushBoxTitleModifier() },
            style= AppTheme.typography.pushBox.title,
        )
        // The divider sits 10dp below the row's vertical centre and is 1dp tall. It takes whatever
        // width is left after the title and its start padding.
        if(dividerEnd)
            Box(modifier = Modifier.offset(y=10.dp).padding(start = Spacing.x100).background(nl.pellatix.edition.ui.components.system.AppTheme.colors.textPrimary).fillMaxWidth().height(1.dp))
    }
    // With a width of 0dp or less, no underline is drawn at all.
    if(underlineWidth > 0.dp)
    TitleUnderline(width= underlineWidth)
}

@Composable
private fun TitleUnderline(
    width: Dp,
){
    // The width argument sets the bar's height (its thickness), and the bar always spans the full
    // width.
    Box(
        modifier = Modifier.height(width).fillMaxWidth().background(nl.pellatix.edition.ui.components.system.AppTheme.colors.textPrimary)
    )

}


// Before Android O there is no per-app notification settings screen, so the app details screen is opened instead.
private fun Context.openNotificationSettings() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // On Android O and later, the app's own notification screen is opened, and the package is
        // passed as an extra so the system knows which app to show.
        Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
            putExtra("android.provider.extra.APP_PACKAGE", packageName)
            startActivity(this)
        }
    } else {
        Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
            // The package: URI tells the app details screen which app to open.
            data = Uri.parse("package:$packageName")
            startActivity(this)
        }
    }
}

/**
 * Maps the enabled flag to an opacity. For example, true gives 1f (fully opaque) and false gives
 * 0.5f, so disabled items are drawn at half strength.
 */
private fun Boolean.toAlpha(): Float{
    return when(this) {
        true -> 1f
        else -> 0.5f
    }
}
