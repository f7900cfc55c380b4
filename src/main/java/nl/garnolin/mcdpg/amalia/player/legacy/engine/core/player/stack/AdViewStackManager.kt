/*
 * Keeps ad host view groups in a map sorted by z-index and moves one lazily created ad renderer
 * into the group with the highest z-index. Each add or pop calls rebind. Rebind takes the renderer
 * off its current parent, clears the top group, attaches and lays it out there, and binds it to
 * the player manager. It also builds the friendly obstructions list for the IMA SDK.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.stack

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.ads.interactivemedia.v3.api.FriendlyObstruction
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import java.lang.ref.WeakReference
import java.util.NoSuchElementException
import java.util.SortedMap
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaNoSuchElementException
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.skin.AdSkin
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.view.AdRenderer
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.util.platform.ext.forceLayoutChildren

internal class AdViewStackManager(
    private val playerManager: PlayerManagerLegacy,
    private val monitor: Monitor,
    private val context: Context
) {

    /**
     * Filled on the first read of adRenderer and reused afterwards, so the same renderer moves
     * between layers instead of being rebuilt.
     */
    private var cachedAdRenderer: AdRenderer? = null

    /**
     * Keyed by zIndex, so lastKey is the top layer; each zIndex holds at most one layer.
     */
    private val stack: SortedMap<Int, ViewGroupLayer> = sortedMapOf()

    val adRenderer: AdRenderer
        get() {
            var adRenderer = cachedAdRenderer
            if (adRenderer == null) {
                adRenderer = AdRenderer(context)
                cachedAdRenderer = adRenderer
            }
            return adRenderer
        }

    private val adSkinContainer: FrameLayout
        get() = adRenderer.adSkinContainer

    private val adSkin: AdSkin?
        get() = adRenderer.adSkin

    val adOverlayContainer: ViewGroup
        get() = adRenderer.binding.adOverlayContainer

    /**
     * The skin's own obstructions (none if there is no skin) plus the skin container marked as
     * video controls; new obstruction objects are created on every read.
     */
    val friendlyObstructions: List<FriendlyObstruction>
        get() {
            val adSkin = adSkin
            return adSkin?.provideFriendlyObstructions().orEmpty() +
                ImaSdkFactory.getInstance().createFriendlyObstruction(
                    adSkinContainer,
                    FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    "This is the players container for its controls"
                )
        }

    /**
     * Null when the stack is empty or the top view group has been garbage collected; lower layers
     * are not tried in that case.
     */
    private val topViewGroup: ViewGroup?
        get() = if (stack.count() > 0) {
            stack[stack.lastKey()]?.viewGroup?.get()
        } else {
            null
        }

    fun addToStack(index: StackIndex, viewGroup: ViewGroup) {
        // Adding again with a zIndex already in use keeps the earlier view group, but rebind still
        // runs.
        if (!stack.containsKey(index.zIndex)) {
            stack[index.zIndex] = ViewGroupLayer(
                stackIndex = index,
                viewGroup = WeakReference(viewGroup)
            )
        }
        rebind()
    }

    fun popLast() {
        try {
            // lastKey throws NoSuchElementException on an empty map; it is reported to the monitor
            // instead of being rethrown, and rebind still runs.
            stack.remove(stack.lastKey())
        } catch (exception: NoSuchElementException) {
            monitor.sendException(AmaliaNoSuchElementException(exception.message ?: ""))
        }
        rebind()
    }

    private fun rebind() {
        // With no reachable top group the renderer stays attached wherever it was.
        val topViewGroup = topViewGroup ?: return
        val adRenderer = this.adRenderer
        val parent = adRenderer.parent
        // A view that already has a parent cannot be added to another group, so it is detached
        // first.
        if (parent is ViewGroup) {
            parent.removeView(adRenderer)
        }
        // Clears the whole top group, leaving the renderer as its only child.
        topViewGroup.removeAllViews()
        topViewGroup.addView(adRenderer)
        topViewGroup.forceLayoutChildren()
        adRenderer.bind(
            playerManager = playerManager
        )
    }
}
