/*
 * Draws a bottom tab bar from the state exposed by BottomTabBarViewModel: a thin divider, then one
 * navigation item per entry in the view data, each with an animated Lottie icon and a single-line
 * text label. The selected index in the view data picks the colours and decides which icon plays
 * its animation. Clicks are not handled here; they go to the caller with the item's position and
 * the item itself.
 */
package nl.pellatix.edition.ui.components.bottomnav

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.airbnb.lottie.value.LottieFrameInfo
import kotlin.math.max
import nl.pellatix.edition.viewmodel.BottomTabBarViewModel

@Composable
fun BottomTabBar(
    viewModel: BottomTabBarViewModel = viewModel(),
    onItemClickListener: (Int, BottomBarItem) -> Unit,
) {
    // The state is collected only while the lifecycle is at least STARTED, and reading its value
    // here makes the bar recompose whenever the view model emits new view data.
    val viewData = viewModel.viewData.collectAsStateWithLifecycle()
    val style = viewData.value.style

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        Divider(color = viewData.value.style.bottomBarDividerColor, thickness = 1.dp)
        // The horizontal padding keeps the items within about 600dp on wide screens, using integer
        // division and clamping at zero. For example, a 1000dp screen with 4 items gives (1000 -
        // 600) / 4 / 2 = 50dp on each side, while any screen 600dp wide or narrower gets no
        // padding.
        BottomNavigation(
            backgroundColor = style.bottomBarBackground,
            content = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .padding(
                            horizontal = max(
                                0,
                                (LocalConfiguration.current.screenWidthDp - 600) / viewData.value.items.size / 2
                            ).dp
                        )
                ) {
                    // An item counts as selected only when its position in the list equals the
                    // selected index in the view data. That same position is passed to the click
                    // listener, so the list order and the index have to agree.
                    viewData.value.items.forEachIndexed { index, item ->
                        val selected = viewData.value.selected == index
                        BottomNavigationItem(
                            selected = selected,
                            onClick = { onItemClickListener(index, item) },
                            icon = {
                                LottieImageLoader(
                                    item.icon,
                                    style,
                                    selected
                                )
                            },
                            label = {
                                Text(
                                    text = stringResource(id = item.label),
                                    color = if (selected) style.bottomBarTextSelectedColor else style.bottomBarTextUnselectedColor,
                                    fontSize = style.bottomBarTextSize,
                                    maxLines = 1,
                                )
                            }
                        )
                    }
                }
            })
    }
}


/**
 * Plays the given raw Lottie animation as an icon tinted with the selected or unselected icon
 * colour. It animates only while the item is selected.
 */
@Composable
fun LottieImageLoader(
    @RawRes animationRes: Int,
    style: BottomBarStyle,
    isSelected: Boolean
) {

    // load lottie
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            animationRes
        )
    )

    // change animation colors
    val iconColor = if (isSelected) style.bottomBarIconSelectedColor else style.bottomBarIconUnselectedColor

    val iconColorArgb = iconColor.toArgb()
    // The callback is keyed on the ARGB value, so it is rebuilt only when the colour actually
    // changes. It ignores the frame info and returns a SRC_ATOP filter, which keeps the artwork's
    // alpha but replaces its colour.
    val dynamicColor = remember(iconColorArgb) {
        { frameInfo: LottieFrameInfo<ColorFilter> ->
            PorterDuffColorFilter(iconColorArgb, PorterDuff.Mode.SRC_ATOP)
        }
    }
    // The key path "**" matches every layer, so the colour filter tints the whole animation.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = *arrayOf("**"),
            callback = dynamicColor
        )
    )

    // manipulate animation behaviour
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isSelected,
        restartOnPlay = true
    )

    // The composition stays null until the raw resource has loaded. Because progress restarts each
    // time isSelected turns true, selecting a tab replays the animation from its first frame.
    LottieAnimation(
        composition = composition,
        progress = progress,
        modifier = Modifier.size(style.bottomBarIconSize),
        dynamicProperties = dynamicProperties
    )
}
