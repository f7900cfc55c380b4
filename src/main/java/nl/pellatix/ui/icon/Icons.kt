/*
 * Adds extension properties to Material's Icons object so app drawables can be reached next to the
 * built-in icons. The Painter-typed properties use Composable getters that call painterResource,
 * so they can only be read during composition. The properties ending in _R, plus search, return
 * raw drawable resource ids instead. Icons.dpg exposes the DpgIcons catalogue.
 */
package nl.pellatix.ui.icon

import androidx.annotation.DrawableRes
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import nl.pellatix.edition.common.ui.R

public val Icons.dpg: DpgIcons get() = DpgIcons

/**
 * Each read loads the painter through painterResource in the current composition.
 */
public val Icons.bell_filled_light: Painter @Composable get() = painterResource(R.drawable.ic_notification_bell_light)

public val Icons.bell_outline_dark: Painter @Composable get() = painterResource(R.drawable.ic_notification_bell_outline_dark)

public val Icons.link_redirection: Painter @Composable get() = painterResource(R.drawable.ic_setting_link)

public val Icons.back_arrow_left_gravity_R: Int get() = R.drawable.ic_back_arrow_left_gravity_24dp

public val Icons.close_R: Int @DrawableRes get() = R.drawable.ic_close_24dp

public val Icons.social_share_R: Int @DrawableRes get() = R.drawable.ic_social_share

public val Icons.search: Int @DrawableRes get() = R.drawable.ic_search
