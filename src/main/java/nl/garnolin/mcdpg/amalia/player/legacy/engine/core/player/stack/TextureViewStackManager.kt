/*
 * Tracks texture views by z-index. Each add or pop reruns rebind, which hands the top view, if
 * still reachable, to the manager's player. Factory holds the monitor, so callers pass only the
 * player manager.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.stack

import android.view.TextureView
import java.lang.ref.WeakReference
import java.util.NoSuchElementException
import java.util.SortedMap
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaNoSuchElementException
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy

/**
 * Keeps texture views ordered by z-index and binds the top one to the player.
 */
internal class TextureViewStackManager(
    private val playerManager: PlayerManagerLegacy,
    private val monitor: Monitor
) {

    /**
     * Keyed by zIndex with the highest key on top; a repeated zIndex keeps the earlier view.
     */
    private val stack: SortedMap<Int, TextureViewLayer> = sortedMapOf()

    /**
     * Null when empty or when the top view has been garbage collected; there is no fallback to a
     * lower layer.
     */
    private val topTextureView: TextureView?
        get() = if (stack.isNotEmpty()) {
            stack[stack.lastKey()]?.textureView?.get()
        } else {
            null
        }

    class Factory(
        private val monitor: Monitor
    ) {

        fun create(playerManager: PlayerManagerLegacy): TextureViewStackManager =
            TextureViewStackManager(playerManager, monitor)
    }

    fun addToStack(index: StackIndex, textureView: TextureView) {
        if (!stack.containsKey(index.zIndex)) {
            stack[index.zIndex] = TextureViewLayer(
                stackIndex = index,
                textureView = WeakReference(textureView)
            )
        }
        rebind()
    }

    fun popLast() {
        try {
            // lastKey throws on an empty stack; the exception goes to the monitor and rebind still
            // runs.
            stack.remove(stack.lastKey())
        } catch (exception: NoSuchElementException) {
            monitor.sendException(AmaliaNoSuchElementException(exception.message ?: ""))
        }
        rebind()
    }

    /**
     * Does nothing while there is no top view or the player manager has no player; calling it
     * again later then sets the view.
     */
    fun rebind() {
        val topTextureView = topTextureView ?: return
        val player = playerManager.player ?: return
        player.setTextureView(topTextureView)
    }
}
