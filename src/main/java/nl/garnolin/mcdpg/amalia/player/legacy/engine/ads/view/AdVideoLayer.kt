package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The layer of the ad renderer that an ad's video is drawn in, sized to the renderer.
 */
internal class AdVideoLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
