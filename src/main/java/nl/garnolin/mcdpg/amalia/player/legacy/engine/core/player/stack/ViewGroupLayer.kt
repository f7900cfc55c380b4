/*
 * Pairs a stack index with a weakly held view group that hosts the ad renderer.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.stack

import android.view.ViewGroup
import java.lang.ref.WeakReference
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex

data class ViewGroupLayer(
    private val stackIndex: StackIndex,
    val viewGroup: WeakReference<ViewGroup>
)
