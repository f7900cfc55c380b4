/*
 * Runs a Media3 media library session around one audio ExoPlayer and feeds that player's events
 * into per-playable state machines. onCreate builds the player, attaches listeners and a progress
 * collector to it, wraps it in a tracking player and builds the session on that wrapper. Player
 * callbacks come back through onStateAction and onCurrentMediaItemChange, which find the current
 * state machine through the shared owner holder, record history, apply the stored speed for the
 * playable's type and keep the custom buttons in step. dispose stops playback first, then cancels
 * the coroutine scope and releases the session, the listeners and the player.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service

import android.app.PendingIntent
import android.content.Intent
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.util.EventLogger
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.player.common.packagevalidator.MediaBrowserPackageValidator
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.modern.audio.mapping.AmaliaAudioPlayableMediaItemMapper
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.AudioPlaybackSpeedRepository
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AudioSharedPlayerOwnerHolder
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.exoplayer.ExoPlayerFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback.DelegatedMediaLibrarySessionCallback
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomActionButtonProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.listener.AudioStateActionPlayerListener
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.listener.PlayerEventListener
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.notification.MediaNotificationProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.tracking.ExternalMediaControllerTrackingPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.statemachine.AmaliaAudioPlayerStateMachinePool
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateMachine
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateAction
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking
import nl.garnolin.mcdpg.amalia.player.modern.core.mapping.PlayableHistoryMapper
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import nl.garnolin.mcdpg.amalia.util.platform.logging.log
import org.koin.core.component.inject

@OptIn
class AudioPlayerService :
    MediaLibraryService(),
    AmaliaKoinComponent {
    private val packageValidator: MediaBrowserPackageValidator by inject()
    private val callback: DelegatedMediaLibrarySessionCallback by inject()
    private val stateMachinePool: AmaliaAudioPlayerStateMachinePool by inject()
    private val sharedPlayerOwner: AudioSharedPlayerOwnerHolder by inject()
    private val mainDispatcher: CoroutineDispatcher by inject(AmaliaKoinQualifierUtilKotlin.mainDispatcher)
    private val playerHistoryRepository: PlayerHistoryRepository by inject()
    private val historyEntityMapper: PlayableHistoryMapper by inject()
    private val playableMediaItemMapper: AmaliaAudioPlayableMediaItemMapper by inject()
    private val progressTicker: AudioPlayerProgressTicker by inject()
    private val exoPlayerFactory: ExoPlayerFactory by inject()
    private val mediaNotificationProvider: MediaNotificationProvider by inject()
    private val customActionButtonProvider: MediaCustomActionButtonProvider by inject()
    private val sessionActivityHolder: SessionActivityHolder by inject()
    private val audioPlaybackSpeedRepository: AudioPlaybackSpeedRepository by inject()
    private val controlTracking: AmaliaAudioPlayerModernControlTracking by inject()

    /**
     * Reading mainDispatcher here resolves that lazy injection while the service is constructed,
     * before onCreate. dispose cancels this scope, and nothing creates a new one afterwards.
     */
    private val coroutineScope = CoroutineScope(mainDispatcher)
    /**
     * Keeps the listeners added in onCreate so dispose can remove exactly those from the player.
     */
    private val playerListeners: MutableList<Player.Listener> = mutableListOf()

    /**
     * Holds the raw ExoPlayer, not the tracking wrapper that the session uses. It stays null until
     * onCreate assigns it.
     */
    private var player: ExoPlayer? = null
    /**
     * The tracking player's getSession lambda reads this lazily, which lets the wrapper reach a
     * session that is built after the wrapper itself.
     */
    private var mediaLibrarySession: MediaLibrarySession? = null
    private var playerAnalyticsListener: AnalyticsListener? = null

    override fun onCreate() {
        super.onCreate()

        // The chain runs in this order: listeners go on the raw player, the raw player is wrapped
        // for external controller tracking, and the session is built on the wrapper. Controllers
        // therefore act through the wrapper, while this service's own listeners observe the raw
        // player.
        exoPlayerFactory.createAudio(this).also { player ->
            this.player = player

            AudioStateActionPlayerListener(player, this::onStateAction)
                .also {
                    player.addListener(it)
                    playerListeners += it
                }

            PlayerEventListener(
                onCurrentMediaItemChange = ::onCurrentMediaItemChange,
                onStop = ::onPlayerStop,
            ).also {
                player.addListener(it)
                playerListeners += it
            }

            EventLogger().also {
                playerAnalyticsListener = it
                player.addAnalyticsListener(it)
            }

            // Progress collection starts before any item is set, so ticks are dropped while no
            // owner exists and currentStateMachine is null.
            observeProgressTicker(player)
        }.let { player ->
            ExternalMediaControllerTrackingPlayer(
                player = player,
                playableMediaItemMapper = playableMediaItemMapper,
                controlTracking = controlTracking,
                getSession = { mediaLibrarySession },
            )
        }.let { player ->
            MediaLibrarySession
                .Builder(this, player, callback)
                .build()
        }.let { session ->
            mediaLibrarySession = session
            setUpSessionActivity(session = session, createIntent = sessionActivityHolder.createIntent)
        }

        setMediaNotificationProvider(mediaNotificationProvider)
        // player was assigned earlier in this method. Passing a null playable counts as not live,
        // so the layout starts with rewind, forward and a speed button for the player's current
        // speed.
        syncSessionCommandButtons(
            playable = null,
            speed = AmaliaPlayerSpeed(player!!.playbackParameters.speed),
        )
    }

    private fun syncSessionCommandButtons(
        playable: AmaliaAudioPlayable?,
        speed: AmaliaPlayerSpeed,
    ) {
        // For example, a playable with isLive true gets an empty layout, while a null or on-demand
        // playable gets three buttons.
        val buttons = getCommandButtons(playable, speed)
        // Does nothing while no session exists.
        mediaLibrarySession?.setCustomLayout(buttons)
    }

    private fun getCommandButtons(
        playable: AmaliaAudioPlayable?,
        speed: AmaliaPlayerSpeed,
    ): List<CommandButton> =
        if (playable?.isLive == true) {
            emptyList()
        } else {
            listOf(
                customActionButtonProvider.rewind,
                customActionButtonProvider.forward,
                customActionButtonProvider.getSpeed(speed),
            )
        }

    /**
     * Returning null makes Media3 refuse the controller's connection, so only callers accepted by
     * isValidSession get the session.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? =
        if (isValidSession(controllerInfo)) {
            mediaLibrarySession
        } else {
            null
        }

    override fun onDestroy() {
        dispose()
        super.onDestroy()
    }

    /**
     * Stops playback and clears the owner when the app's task is removed. The session and player
     * are released later, in dispose.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        stopPlayback()
    }

    private fun dispose() {
        stopPlayback()

        // Cancelling ends progress collection and any history writes that are still pending.
        coroutineScope.cancel(message = "Service has been destroyed")
        progressTicker.dispose()

        mediaLibrarySession?.release()
        mediaLibrarySession = null

        // Listeners are removed before release, so the player sends no callbacks into this service
        // after teardown.
        playerListeners.forEach { listener -> player?.removeListener(listener) }
        playerAnalyticsListener?.let { listener -> player?.removeAnalyticsListener(listener) }
        player?.release()

        stateMachinePool.dispose()
    }

    /**
     * Stops the player, sends Stop to every pooled state machine and clears the owner, which makes
     * currentStateMachine return null from then on.
     */
    private fun stopPlayback() {
        player?.stop()

        stateMachinePool.getAll().forEach { stateMachine ->
            stateMachine.onAction(
                action = AmaliaAudioPlayerStateAction.Stop,
            )
        }

        sharedPlayerOwner.currentOwner = null
    }

    /**
     * Accepts a controller whose package equals SystemSessionCallerPackage, or any package the
     * validator knows for the given uid.
     */
    private fun isValidSession(controllerInfo: MediaSession.ControllerInfo): Boolean =
        controllerInfo.packageName.let { packageName ->
            packageName == SystemSessionCallerPackage ||
                packageValidator.isKnownCaller(
                    packageName,
                    controllerInfo.uid,
                )
        }

    /**
     * Computed on every read. Because getOrCreateStateMachine is used, reading this property can
     * create a machine for the current owner. It is null whenever no owner is set.
     */
    private val currentStateMachine: AmaliaAudioPlayerStateMachine?
        get() =
            sharedPlayerOwner.currentOwner?.let { owner ->
                stateMachinePool.getOrCreateStateMachine(owner)
            }

    private fun sendToCurrentStateMachine(action: AmaliaAudioPlayerStateAction) {
        currentStateMachine?.onAction(action = action)
    }

    private fun onStateAction(action: AmaliaAudioPlayerStateAction) {
        // Read once, so the button sync and the speed repository see the same playable even if the
        // owner changes while the action is handled.
        val currentStateMachine = currentStateMachine
        val currentPlayable = currentStateMachine?.playable

        // SetPlaybackSpeed updates the buttons and stores the speed for the playable's type before
        // forwarding it, and the type is null when no playable is current. The listed actions are
        // forwarded unchanged, and any other action is ignored.
        when (action) {
            is AmaliaAudioPlayerStateAction.SetPlaybackSpeed -> {
                val newSpeed = action.speed

                syncSessionCommandButtons(currentPlayable, newSpeed)
                audioPlaybackSpeedRepository.setSpeed(newSpeed, currentPlayable?.type)

                sendToCurrentStateMachine(action)
            }

            is AmaliaAudioPlayerStateAction.PlayerStateChange,
            is AmaliaAudioPlayerStateAction.Error,
            is AmaliaAudioPlayerStateAction.Stop,
            is AmaliaAudioPlayerStateAction.Pause,
            is AmaliaAudioPlayerStateAction.Progress,
            is AmaliaAudioPlayerStateAction.Release,
            is AmaliaAudioPlayerStateAction.Seek,
            is AmaliaAudioPlayerStateAction.SetVolume,
            -> {
                sendToCurrentStateMachine(action)
            }

            else -> {}
        }
    }

    /**
     * Maps the item to a playable. If the item is null or not an AmaliaAudioPlayable, the owner is
     * cleared. For an audio playable, history is saved, the owner is set, and the stored speed for
     * its type is applied. For example, with 1.5 stored and the player at 1.0,
     * setPlaybackSpeed(1.5) runs, the state machine receives SetPlaybackSpeed(1.5), and the
     * buttons resync.
     */
    private fun onCurrentMediaItemChange(mediaItem: MediaItem?) {
        mediaItem
            ?.let(playableMediaItemMapper::toPlayable)
            .let { it as? AmaliaAudioPlayable }
            ?.also { currentPlayable ->
                val newHistory = historyEntityMapper.toHistoryEntity(currentPlayable)
                // The repository write runs in the scope's coroutine, so this player callback does
                // not wait for it.
                coroutineScope.launch {
                    playerHistoryRepository.addItem(newHistory)
                }

                // Must be set before currentStateMachine is read further down, because that lookup
                // is derived from the owner.
                sharedPlayerOwner.currentOwner = currentPlayable

                val newSpeed = audioPlaybackSpeedRepository.getSpeed(currentPlayable.type)
                val currentSpeed = player?.playbackParameters?.speed

                // Compares the player's Float speed with the stored value and skips the setter
                // when they already match.
                if (currentSpeed != newSpeed.value) {
                    player?.setPlaybackSpeed(newSpeed.value)
                }

                currentStateMachine?.onAction(
                    action = AmaliaAudioPlayerStateAction.SetPlaybackSpeed(
                        speed = newSpeed,
                    ),
                )

                syncSessionCommandButtons(currentPlayable, newSpeed)
            }
            ?: run {
                // With no owner, currentStateMachine is null below, so the loop sends Stop to
                // every machine in the pool.
                sharedPlayerOwner.currentOwner = null
            }

        // Stop every state machine that does not belong to the current item
        currentStateMachine.let { currentCounter ->
            stateMachinePool
                .getAll()
                .toMutableList()
                .apply { currentCounter?.let { remove(it) } }
                .forEach { previousCounter ->
                    previousCounter.onAction(
                        action = AmaliaAudioPlayerStateAction.Stop,
                    )
                }
        }
    }

    /**
     * If no Intent creator is supplied, the session keeps no session activity and only a log line
     * records this.
     */
    private fun setUpSessionActivity(
        session: MediaSession,
        createIntent: (() -> Intent)?,
    ) {
        if (createIntent == null) {
            log(
                """
                SessionActivity Intent creator is null, so no sessionActivity will be set.
                Clicking on the Media Notification will do nothing.
                """.trimIndent(),
            )
        } else {
            session.setSessionActivity(getSessionActivityPendingIntent(createIntent = createIntent))
        }
    }

    /**
     * A fixed request code with FLAG_CANCEL_CURRENT means each call cancels any matching earlier
     * PendingIntent and replaces it. FLAG_IMMUTABLE keeps other apps from changing the Intent.
     */
    private fun getSessionActivityPendingIntent(createIntent: () -> Intent): PendingIntent =
        PendingIntent.getActivity(
            this,
            /* requestCode= */ 8888,
            createIntent(),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT,
        )

    /**
     * Only clears the owner. State machines receive no Stop from this path.
     */
    private fun onPlayerStop() {
        sharedPlayerOwner.currentOwner = null
    }

    /**
     * start returns a flow or null. On null, nothing is collected and a log line is written. Each
     * Finite event becomes a Progress action for whichever state machine is current at that tick,
     * with isLive read from the player at that moment.
     */
    private fun observeProgressTicker(player: Player) {
        progressTicker
            .start(player)
            ?.let { progressStateFlow ->
                coroutineScope.launch {
                    // Collection runs on the main-dispatcher scope and ends when dispose cancels
                    // that scope.
                    progressStateFlow.collect { progressEvent ->
                        currentStateMachine.let { currentStateMachine ->
                            when (progressEvent) {
                                is AmaliaProgress.Finite -> {
                                    currentStateMachine?.onAction(
                                        action = AmaliaAudioPlayerStateAction.Progress(
                                            position = progressEvent.position,
                                            duration = progressEvent.duration,
                                            bufferedFraction = progressEvent.bufferedFraction,
                                            isLive = player.isCurrentMediaItemLive,
                                        ),
                                    )
                                }

                                else -> {/* only finite progress is forwarded */
                                }
                            }
                        }
                    }
                }
            } ?: log("Failed to start progress ticker. No progress updates will be sent!")
    }

    companion object {
        /**
         * Controllers that report this package name pass isValidSession without the package
         * validator being consulted.
         */
        private const val SystemSessionCallerPackage = "android.media.session.MediaController"
    }
}
