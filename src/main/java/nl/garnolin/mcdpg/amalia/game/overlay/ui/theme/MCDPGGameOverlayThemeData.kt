package nl.garnolin.mcdpg.amalia.game.overlay.ui.theme

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import nl.garnolin.mcdpg.amalia.game.overlay.R

/**
 * Theme for the game overlay. Every field has a default, so callers pass only the colors or icons
 * they want changed, and copy() swaps single values.
 */
public data class MCDPGGameOverlayThemeData(
    public val colors: Colors = Colors(),
    public val icons: Icons = Icons()
) {

    /**
     * Data class for colors that can be tweaked.
     *
     * @property toolbarBackgroundRes the background color of the toolbar.
     * @property closeIconRes the color of the close icon.
     * @property shareIconRes the color of the share icon.
     */
    public data class Colors(
        @ColorRes val toolbarBackgroundRes: Int = R.color.white,
        @ColorRes val closeIconRes: Int = R.color.black,
        @ColorRes val shareIconRes: Int = R.color.black
    )

    /**
     * Data class for icons that can be tweaked.
     *
     * @property closeIconRes the close icon.
     * @property shareIconRes the share icon.
     */
    public data class Icons(
        @DrawableRes val closeIconRes: Int = R.drawable.mcdpg_ic_close,
        @DrawableRes val shareIconRes: Int = R.drawable.mcdpg_ic_share
    )
}
