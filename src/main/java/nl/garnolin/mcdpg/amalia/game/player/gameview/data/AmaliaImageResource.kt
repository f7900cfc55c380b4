/*
 * Names an image either by drawable resource id or by URL, so screens can draw it from either
 * source.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.data

import androidx.annotation.DrawableRes

/**
 * An image from the app's resources or from a URL.
 */
public sealed interface AmaliaImageResource {
    public data class Local(@DrawableRes val drawableRes: Int) : AmaliaImageResource

    public data class Url(val url: String) : AmaliaImageResource
}
