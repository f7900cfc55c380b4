package nl.garnolin.mcdpg.amalia.video.ui.view.renderer

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * The surface a player draws its video on.
 */
class VideoLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextureView(context, attrs)
