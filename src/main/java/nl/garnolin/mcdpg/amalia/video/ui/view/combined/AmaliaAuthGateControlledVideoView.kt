/*
 * A ControlledVideoView whose public setSource goes through the internal overload, passing the
 * auth gate's auto-play check and play action. These are handed to the player manager pool and the
 * idle view. The gate is fetched lazily from the root Koin scope, so it is first resolved on the
 * first setSource call.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.combined

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes

import kotlin.jvm.JvmOverloads

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.video.ui.auth.VideoAuthGateStarter

open class AmaliaAuthGateControlledVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ControlledVideoView(
    context,
    attrs,
    defStyleAttr
) {
    override fun setSource(
        mediaSource: VideoAmaliaMediaSource?,
        playerKey: String?,
        callback: SourceResolverCallback?
    ) {
        setSource(
            mediaSource = mediaSource,
            playerKey = playerKey,
            callback = callback,
            preAutoPlayCheck = authGateStarter::checkIsAllowedToAutoPlay,
            playWithAuthCheck = authGateStarter::playVideo
        )
    }

    /**
     * Resolved once, on first access. The root scope must hold a VideoAuthGateStarter binding, or
     * get() fails at that first setSource call.
     */
    private val authGateStarter: VideoAuthGateStarter by lazy {
        val koin = AmaliaKoinContext.instance.requireKoin("Inject koin instances")
        koin.scopeRegistry.rootScope.get()
    }
}
