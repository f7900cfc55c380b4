/*
 * Data moves one way through a manager. setSource records the source and hands it to the resolver.
 * A successful resolve leads to prepare, which builds an ExoPlayer once and loads the mapped media
 * item into it. From then on, the player's listener and a timed progress loop feed updateState,
 * which stamps the key on each new ContentState and hands it to the StateMachine. Everything runs
 * in one scope on the main dispatcher. release cancels that scope's work, frees the player and
 * resets the state to Idle, after which setSource starts over with a fresh player.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player

import android.content.Context
import android.view.TextureView
import androidx.annotation.OptIn
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonSettings
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaInvalidSourceException
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo.AmaliaPlayerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.preparer.SourceResolverLegacyPlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.stack.AdViewStackManager
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.stack.TextureViewStackManager
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.state.PlayerExceptionMapper
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.state.StateMachine
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.tracks.TrackManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isLive
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.mediaitem.AmaliaMediaItemMapper
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.StateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat

/**
 * Plays one media source, under one key, with its own ExoPlayer: it resolves the source with the
 * backend, prepares the player, draws on the topmost texture view it was given and reports every
 * change of state to its listeners. The pool keeps one manager per key.
 */
@OptIn(UnstableApi::class)
class PlayerManagerLegacy internal constructor(
    val key: String,
    val type: PlaybackType,
    private val preAutoPlayCheck: (suspend (PlayerManagerLegacy) -> Boolean)?,
    private val context: Context,
    private val mediaItemMapper: AmaliaMediaItemMapper,
    private val exceptionMapper: PlayerExceptionMapper,
    private val settings: AmaliaPlayerCommonSettings,
    sourceResolverFactory: SourceResolverLegacyPlayerManager.Factory,
    textureViewStackManagerFactory: TextureViewStackManager.Factory,
    trackManagerFactory: TrackManagerLegacy.Factory,
    monitor: Monitor,
    mainDispatcher: CoroutineDispatcher,
) {
    /**
     * The SupervisorJob keeps one failing child, such as an autoplay check that throws, from
     * cancelling the other work that shares this scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + mainDispatcher)
    /**
     * The resolver is handed this scope, so the cancelChildren in release also reaches any work
     * the resolver launches in it.
     */
    private val sourceResolver = sourceResolverFactory.create(coroutineScope)
    /**
     * The running progress loop, or null; startProgressUpdates checks it so that only one loop
     * runs at a time.
     */
    private var progressJob: Job? = null
    /**
     * Hooks for the owner of this manager. The release hook runs last in release, and the play
     * hook runs at the start of every play call, even when no player exists yet.
     */
    private var onReleaseInvoked: (() -> Unit)? = null
    private var onPlayInvoked: (() -> Unit)? = null

    /**
     * Holds the current ContentState and AdState and the listeners; every state change made in
     * this class goes through it.
     */
    val stateMachine: StateMachine = StateMachine(this)

    internal val textureViewStackManager: TextureViewStackManager = textureViewStackManagerFactory.create(this)

    internal val trackManager: TrackManagerLegacy = trackManagerFactory.create(this)

    /**
     * Built with its own AdViewStackManager for this manager; its playback calls return without
     * acting.
     */
    val adPlayerManager: AdPlayerManagerLegacy = AdPlayerManagerLegacy(AdViewStackManager(this, monitor, context))

    /**
     * Created by the first prepare and kept for later sources; null before that and after release.
     */
    internal var player: AmaliaPlayerLegacy? = null
        private set

    /**
     * The source being resolved or played. It is set before resolving and cleared when resolving
     * or mapping fails, and on release.
     */
    var src: AmaliaMediaSource? = null
        private set

    val contentState: ContentState
        get() = stateMachine.state

    val adState: AdState
        get() = stateMachine.adState

    /**
     * Turns ExoPlayer callbacks into state changes; it is added when the player is created and
     * removed before the player is released.
     */
    private val playerListener = object : Player.Listener {
        // A change of playback state and a change of isPlaying both rebuild the whole state from
        // the player, so the two callbacks need no separate handling.
        override fun onPlaybackStateChanged(playbackState: Int) = updatePlaybackState()

        override fun onIsPlayingChanged(isPlaying: Boolean) = updatePlaybackState()

        // The error is mapped together with the current source before the state machine hears it.
        override fun onPlayerError(error: PlaybackException) {
            stateMachine.onException(exceptionMapper.mapToAmaliaException(error, src))
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // ExoPlayer reports a size of 0 by 0 while no video size is known, for example for
            // audio-only media. Skipping it keeps the last real format in place.
            if (videoSize.width > 0 && videoSize.height > 0) {
                stateMachine.videoFormat = VideoFormat(videoSize.width, videoSize.height)
            }
        }

        // Subtitle cues go straight to the state machine, bypassing updateState.
        override fun onCues(cueGroup: CueGroup) {
            stateMachine.onCues(cueGroup.cues)
        }
    }

    fun setOnReleaseInvoked(block: () -> Unit) {
        onReleaseInvoked = block
    }

    fun setOnPlayInvoked(block: () -> Unit) {
        onPlayInvoked = block
    }

    fun addStateListener(listener: StateListener) {
        stateMachine.addListener(listener)
    }

    fun removeStateListener(listener: StateListener) {
        stateMachine.removeListener(listener)
    }

    /**
     * Resolves and prepares the source; the same source again keeps the running playback. The
     * callback hears the resolved source, or null when it could not be resolved.
     */
    fun setSource(source: AmaliaMediaSource, callback: SourceResolverCallback?) {
        // The same uniqueIdentifier with an existing player keeps playback running and reports the
        // current source at once. Without a player, for example after release, the source is
        // resolved again.
        val current = src
        if (current != null && current.uniqueIdentifier == source.uniqueIdentifier && player != null) {
            callback?.onSourceResolved(current)
            return
        }
        // Recording the source before resolving marks it as current, which the failure branch
        // below relies on.
        src = source
        // Listeners see Fetching, built from the previous state and carrying the new source,
        // before any request completes.
        updateState { ContentState.Fetching.from(it).also { state -> state.mediaSource = source } }
        // On failure, src is cleared only if it is still this exact instance, so a newer setSource
        // that arrived meanwhile keeps its own source. The callback then hears null, and the
        // exception goes to the state machine.
        sourceResolver.resolve(
            source = source,
            onResolved = { resolved ->
                callback?.onSourceResolved(resolved)
                prepare(resolved)
            },
            onFailure = { exception ->
                if (src === source) src = null
                callback?.onSourceResolved(null)
                stateMachine.onException(exception)
            },
        )
    }

    /**
     * Loads a resolved source. An ad source, a source that can not be mapped and a playable source
     * each end in a different state.
     */
    private fun prepare(source: AmaliaMediaSource) {
        if (source is AdMediaSource) {
            // No ad service is reached, so an ad-only source has no ad to show: its break is over.
            src = source
            // The state is cloned rather than rebuilt as Idle, so the content state stays as it
            // was while the ad source and a completed AdState are attached.
            updateState { it.clone().also { state -> state.mediaSource = source; state.adState = AdState.Completed() } }
            return
        }
        val mediaItem = mediaItemMapper.createMediaItem(source)
        // A source the mapper can not turn into a media item ends in an
        // AmaliaInvalidSourceException with no cause, and the player is left untouched.
        if (mediaItem == null) {
            src = null
            stateMachine.onException(AmaliaInvalidSourceException())
            return
        }
        src = source
        // The field is assigned before setVolume runs below, because setVolume reads the field and
        // would otherwise skip the player.
        val player = player ?: createPlayer().also { player = it }
        // Idle with the new source is published before loading, so the Buffering and Ready states
        // that follow prepare are built on it.
        updateState { ContentState.Idle.from(it).also { state -> state.mediaSource = source } }
        player.setMediaItem(mediaItem)
        // Only repeat == true loops the item. false or null turns repeat off, so a repeat mode
        // left over from an earlier source does not carry over.
        player.repeatMode = if (source.playbackOptions.repeat == true) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        // Either flag mutes the player before prepare and records volume 0 and isMuted in the
        // state. With neither flag, the volume set for an earlier source is left as it was.
        if (source.playbackOptions.muted == true || source.playbackOptions.autoMute == true) setVolume(0f)
        // prepare starts loading, and the texture view stack is rebound right after, once the
        // player for this source exists.
        player.prepare()
        textureViewStackManager.rebind()
        // Autoplay runs in a coroutine because the check suspends. A null check counts as
        // approval, so only a check that returns false holds playback back. release cancels this
        // coroutine if the check has not finished.
        if (source.playbackOptions.autoPlay == true) {
            coroutineScope.launch {
                if (preAutoPlayCheck?.invoke(this@PlayerManagerLegacy) != false) play()
            }
        }
    }

    private fun createPlayer(): AmaliaPlayerLegacy =
        AmaliaPlayerLegacy(ExoPlayer.Builder(context).build()).also { it.addListener(playerListener) }

    fun play() {
        // The hook fires before the null check, so the owner hears every play request, even one
        // that finds no player.
        onPlayInvoked?.invoke()
        player?.let {
            // Calling play alone does not restart an ExoPlayer that has ended, so a finished item
            // is rewound to 0 first and plays again from the start.
            if (it.playbackState == Player.STATE_ENDED) it.seekTo(0)
            it.play()
        }
    }

    fun pause() {
        player?.pause()
    }

    fun seek(position: Long) {
        player?.seekTo(position)
    }

    /**
     * The state is updated even when there is no player. 0 and any negative value count as muted,
     * so 0.0 gives isMuted true and 0.3 gives false.
     */
    fun setVolume(volume: Float) {
        player?.volume = volume
        updateState { it.clone().also { state -> state.volume = volume; state.isMuted = volume <= 0f } }
    }

    fun updateTextureView(stackIndex: StackIndex, textureView: TextureView) {
        textureViewStackManager.addToStack(stackIndex, textureView)
    }

    /**
     * Stops and frees the player; the pool forgets this manager, so the key gets a new one.
     */
    fun release() {
        // Pending autoplay checks and the progress loop are cancelled first, so none of them can
        // reach the player being freed. cancelChildren, unlike cancel, leaves the scope able to
        // launch work again.
        coroutineScope.coroutineContext.cancelChildren()
        progressJob = null
        // The listener is removed before release, so no late callback from the old player rewrites
        // the state set below.
        player?.run {
            removeListener(playerListener)
            release()
        }
        player = null
        src = null
        adPlayerManager.release(fromPlayerManager = true)
        // The state is assigned directly instead of through updateState, so a fresh Idle replaces
        // any Error or progress instead of being built from them; the key is stamped by hand.
        stateMachine.state = ContentState.Idle().also { it.playerKey = key }
        // The hook runs last, so when the owner reacts it already sees the released state.
        onReleaseInvoked?.invoke()
    }

    private fun updatePlaybackState() {
        // Callbacks that arrive after release find no player and change nothing.
        val player = player ?: return
        // Each ExoPlayer state maps to a ContentState built from the previous one. In STATE_IDLE
        // an Error is cloned rather than replaced, because ExoPlayer drops to idle after a failure
        // and that would otherwise erase the error.
        updateState { previous ->
            when (player.playbackState) {
                Player.STATE_BUFFERING -> ContentState.Buffering.from(previous)
                Player.STATE_READY -> ContentState.Ready.from(previous)
                Player.STATE_ENDED -> ContentState.Completed.from(previous)
                else -> if (previous is ContentState.Error) previous.clone() else ContentState.Idle.from(previous)
            }.also { state ->
                state.isPlaying = player.isPlaying
                // Once true, isPrepared is carried through later buffering, pausing or ending, for
                // as long as the state it is built from keeps it.
                state.isPrepared = state.isPrepared || player.playbackState == Player.STATE_READY
                state.progress = currentProgress(player)
            }
        }
        // Progress ticks only while playing. Pausing, buffering or ending stops the loop, and the
        // snapshot above already holds the latest position.
        if (player.isPlaying) startProgressUpdates() else stopProgressUpdates()
    }

    private fun startProgressUpdates() {
        // Calls made while a loop is active are ignored, so several listener callbacks in a row
        // start only one loop.
        if (progressJob?.isActive == true) return
        progressJob = coroutineScope.launch {
            while (isActive) {
                // Each update, including the first, waits a full progressionInterval.
                delay(settings.progressionInterval)
                // The loop ends on its own once the player is gone, for example after release has
                // cleared the field.
                val player = player ?: break
                updateState { it.clone().also { state -> state.progress = currentProgress(player) } }
            }
        }
    }

    private fun stopProgressUpdates() {
        progressJob?.cancel()
        progressJob = null
    }

    private fun currentProgress(player: Player): Progress {
        // ExoPlayer reports an unknown duration as a negative value, which is clamped to 0 here.
        val duration = player.duration.coerceAtLeast(0L)
        // bufferedPercentage runs from 0 to 100 and is scaled to the range 0 to 1, so 45 becomes
        // 0.45. isLive is true when either the player or the source says live, so a live source
        // counts as live before the player knows.
        return Progress(
            type = Progress.Type.Content,
            position = player.currentPosition,
            duration = duration,
            bufferedPosition = player.bufferedPosition,
            bufferedProgress = player.bufferedPercentage / 100f,
            isLive = player.isCurrentMediaItemLive || src.isLive(),
        )
    }

    /**
     * Every state produced here is stamped with this manager's key, so a listener shared by
     * several managers can tell which manager a state belongs to.
     */
    private fun updateState(block: (ContentState) -> ContentState) {
        stateMachine.state = block(stateMachine.state).also { it.playerKey = key }
    }

    /**
     * Holds the dependencies shared by all managers, so callers of create supply only what differs
     * per player: the key, the type and the autoplay check.
     */
    class Factory internal constructor(
        private val context: Context,
        private val mediaItemMapper: AmaliaMediaItemMapper,
        private val exceptionMapper: PlayerExceptionMapper,
        private val settings: AmaliaPlayerCommonSettings,
        private val sourceResolverFactory: SourceResolverLegacyPlayerManager.Factory,
        private val textureViewStackManagerFactory: TextureViewStackManager.Factory,
        private val trackManagerFactory: TrackManagerLegacy.Factory,
        private val monitor: Monitor,
        private val mainDispatcher: CoroutineDispatcher,
    ) {
        fun create(
            key: String,
            type: PlaybackType,
            preAutoPlayCheck: (suspend (PlayerManagerLegacy) -> Boolean)?,
        ): PlayerManagerLegacy = PlayerManagerLegacy(
            key = key,
            type = type,
            preAutoPlayCheck = preAutoPlayCheck,
            context = context,
            mediaItemMapper = mediaItemMapper,
            exceptionMapper = exceptionMapper,
            settings = settings,
            sourceResolverFactory = sourceResolverFactory,
            textureViewStackManagerFactory = textureViewStackManagerFactory,
            trackManagerFactory = trackManagerFactory,
            monitor = monitor,
            mainDispatcher = mainDispatcher,
        )
    }
}
