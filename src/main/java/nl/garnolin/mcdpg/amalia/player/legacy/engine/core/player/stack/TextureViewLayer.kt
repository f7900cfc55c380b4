/*
 * Pairs a stack index with a weakly held texture view, so the stack does not keep it alive.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.stack

import android.view.TextureView
import java.lang.ref.WeakReference
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex

data class TextureViewLayer(
    private val stackIndex: StackIndex,
    val textureView: WeakReference<TextureView>
)
