/*
 * Gives PlayerManagerLegacy an IAdsProvider whose members are constant values and empty calls, so
 * the ad skin and the manager's release can call it without any checks.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player

import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.provider.IAdsProvider
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.stack.AdViewStackManager

/**
 * The ad side of a legacy player manager: it owns the stack of views the ad renderer is shown in.
 * No ad service is reached from here, so no ad is ever scheduled and the content plays at once;
 * position and length stay 0 and the playback calls have nothing to act on.
 */
class AdPlayerManagerLegacy internal constructor(
    internal val adStackManager: AdViewStackManager,
) : IAdsProvider {

    /**
     * Both values are constants and are never updated.
     */
    override val position: Long = 0L
    override val length: Long = 0L

    override fun bind() = Unit

    /**
     * PlayerManagerLegacy.release calls this with fromPlayerManager true; nothing is held, so
     * there is nothing to free.
     */
    override fun release(fromPlayerManager: Boolean) = Unit

    override fun play() = Unit

    override fun pause() = Unit

    override fun setVolume(volume: Float) = Unit

    override fun onEnteredForeground() = Unit

    override fun onEnteredBackground() = Unit
}
