/*
 * Plays IMA SDK video ads in a VideoView placed inside the given container, implementing the SDK's
 * VideoAdPlayer contract. The SDK drives it through loadAd, playAd, pauseAd and stopAd, which move
 * playerState between IDLE, LOADED, PLAYING and PAUSED and report each step to every registered
 * VideoAdPlayerCallback. While an ad plays, a Timer pushes the value of getAdProgress to the
 * callbacks every 100 ms. The shared VideoState supplies the mute, pause and visibility flags that
 * decide audio focus and whether a resumed ad starts again, and savedAdPosition carries the
 * playback point across a stop and a later load.
 */
package be.pellatix.advertising.video.ima

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.VideoView

import be.pellatix.advertising.video.ima.util.TimerFactory
import be.pellatix.advertising.video.ima.util.VideoViewFactory

import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

import java.util.Timer
import java.util.TimerTask

class ImaAdPlayer(
    private val adVideoContainer: FrameLayout,
    private val videoState: VideoState,
    private val videoViewFactory: VideoViewFactory = VideoViewFactory,
    private val timerFactory: TimerFactory = TimerFactory
) : VideoAdPlayer {
    /**
     * playerState only selects a branch in playAd; in any state other than LOADED or PAUSED,
     * playAd just restarts tracking and marks the player PLAYING.
     */
    enum class PlayerState {
        IDLE,
        LOADED,
        PLAYING,
        PAUSED,
    }

    private val context: Context = adVideoContainer.context
    /**
     * Lazy, so the system service is looked up on the first volume or audio focus call rather than
     * at construction.
     */
    private val audioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    private val videoAdPlayerCallbacks = mutableListOf<VideoAdPlayerCallback>()
    private var videoView: VideoView? = null
    /**
     * Assigned once the VideoView is prepared; until then the setVolume calls in mute and unmute
     * do nothing.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var timer: Timer? = null
    private var playerState = PlayerState.IDLE
    /**
     * Duration in milliseconds from the prepared MediaPlayer; it stays 0 until then, so early
     * progress reports carry a zero duration.
     */
    private var adDuration = 0
    /**
     * Highest position seen by getAdProgress. It survives stopAd and is reset only when an ad
     * completes, so the next load on this player seeks back to it.
     */
    private var savedAdPosition: Long = 0
    /**
     * Needed by mute and unmute, which get no AdMediaInfo argument; it is cleared on completion so
     * they report nothing for a finished ad.
     */
    private var lastAdMediaInfo: AdMediaInfo? = null

    override fun addCallback(callback: VideoAdPlayerCallback) {
        videoAdPlayerCallbacks.add(callback)
    }

    /**
     * Reported positions never go backward, because the view's position replaces savedAdPosition
     * only when it is larger. For example, with 5000 saved and a fresh view reporting 0, the
     * update says 5000; if reading the view throws, position stays 0 and the saved value is
     * returned.
     */
    override fun getAdProgress(): VideoProgressUpdate {
        var position: Long = 0
        try {
            videoView?.let { position = it.currentPosition.toLong() }
        } catch (e: Exception) {
            // Do nothing.
        }
        return if (position > savedAdPosition) {
            savedAdPosition = position
            VideoProgressUpdate(position, adDuration.toLong())
        } else {
            VideoProgressUpdate(savedAdPosition, adDuration.toLong())
        }
    }

    /**
     * Scales the music stream volume to 0–100 with integer division, e.g. 7 of 15 gives 700 / 15 =
     * 46.
     */
    override fun getVolume(): Int = (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    override fun loadAd(
        adMediaInfo: AdMediaInfo,
        podInfo: AdPodInfo,
    ) {
        // Each load creates a fresh view that fills the container; the URI is set now, but
        // playback waits for playAd.
        val view = videoViewFactory
            .create(context)
            .apply {
                layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER,
                    )
                setVideoURI(Uri.parse(adMediaInfo.url))
            }
        videoView = view

        // Index 0 draws the video beneath the container's other children.
        adVideoContainer.addView(view, 0)
        playerState = PlayerState.LOADED
        lastAdMediaInfo = adMediaInfo
        // This comes after videoView is set, because configureAudioFocus returns early without a
        // view.
        configureAudioFocus()
    }

    override fun pauseAd(adMediaInfo: AdMediaInfo) {
        videoView?.pause()
        playerState = PlayerState.PAUSED
        videoAdPlayerCallbacks.forEach { callback -> callback.onPause(adMediaInfo) }
        // Cancelling the timer stops progress reports while paused; the next playAd schedules a
        // new one.
        stopAdTracking()
    }

    override fun playAd(adMediaInfo: AdMediaInfo) {
        when (playerState) {
            // Listeners are attached on the first play after a load, and playback starts in the
            // prepared listener rather than here.
            PlayerState.LOADED -> {
                configureAudioFocus()
                videoAdPlayerCallbacks.forEach { callback -> callback.onPlay(adMediaInfo) }

                videoView?.setOnPreparedListener { mediaPlayer ->
                    this.mediaPlayer = mediaPlayer
                    adDuration = mediaPlayer!!.duration
                    // A saved position means this ad was stopped earlier, so playback seeks there
                    // and starts only after the seek completes.
                    if (savedAdPosition > 0) {
                        mediaPlayer!!.setOnSeekCompleteListener {
                            // Resume only when the ad is on screen and wasn't paused before it disappeared.
                            if (!videoState.pausedBeforeDisappearing.value && videoState.onscreen.value) {
                                it.start()
                            }
                        }
                        // SEEK_CLOSEST needs API 26; older devices use the int overload, which
                        // behaves like seeking to the previous sync frame.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            mediaPlayer!!.seekTo(savedAdPosition, MediaPlayer.SEEK_CLOSEST)
                        } else {
                            mediaPlayer!!.seekTo(savedAdPosition.toInt())
                        }
                    } else {
                        mediaPlayer!!.start()
                    }
                    // Applied after starting because mute needs mediaPlayer, which has only just
                    // been assigned.
                    if (videoState.muted.value) mute()
                }

                videoView?.setOnCompletionListener {
                    // Cleared first so that a mute or unmute after the end reports no volume
                    // change.
                    lastAdMediaInfo = null
                    notifyImaSdkAboutAdEnded(adMediaInfo)
                }

                // The listener's result comes from notifyImaSdkAboutAdError, which always returns
                // true to mark the error as handled.
                videoView?.setOnErrorListener { _, what, _ ->
                    mediaPlayer = null
                    notifyImaSdkAboutAdError(what, adMediaInfo)
                }
            }

            // Resumes the existing view; no listeners are reattached and no seek is made.
            PlayerState.PAUSED -> {
                configureAudioFocus()
                videoView?.start()
                videoAdPlayerCallbacks.forEach { callback -> callback.onResume(adMediaInfo) }
            }

            else -> {
            }
        }

        // Runs for every state; startAdTracking returns at once if a timer already exists, so
        // repeated calls don't stack timers.
        startAdTracking(adMediaInfo)
        playerState = PlayerState.PLAYING
    }

    /**
     * Only the callback list is cleared, while the view, timer and state are handled by stopAd.
     */
    override fun release() {
        videoAdPlayerCallbacks.clear()
    }

    override fun removeCallback(callback: VideoAdPlayerCallback) {
        videoAdPlayerCallbacks.remove(callback)
    }

    /**
     * savedAdPosition is left as is, so a later loadAd and playAd resume from it.
     */
    override fun stopAd(info: AdMediaInfo) {
        stopAdTracking()
        videoView?.stopPlayback()
        adVideoContainer.removeView(videoView)
        videoView = null
        playerState = PlayerState.IDLE
    }

    private fun notifyImaSdkAboutAdEnded(adMediaInfo: AdMediaInfo) {
        // Reset so the next ad starts from the beginning instead of seeking.
        savedAdPosition = 0L
        videoAdPlayerCallbacks.forEach { callback -> callback.onEnded(adMediaInfo) }
    }

    private fun notifyImaSdkAboutAdError(errorType: Int, adMediaInfo: AdMediaInfo): Boolean {
        videoAdPlayerCallbacks.forEach { callback -> callback.onError(adMediaInfo) }
        return true
    }

    private fun notifyImaSdkAboutAdProgress(adProgress: VideoProgressUpdate, adMediaInfo: AdMediaInfo) {
        videoAdPlayerCallbacks.forEach { callback ->
            callback.onAdProgress(
                adMediaInfo,
                adProgress,
            )
        }
    }

    private fun notifyImaSdkAboutVolumeChange(adMediaInfo: AdMediaInfo, percentage: Int) {
        videoAdPlayerCallbacks.forEach { callback -> callback.onVolumeChanged(adMediaInfo, percentage) }
    }

    private fun startAdTracking(adMediaInfo: AdMediaInfo) {
        if (timer != null) return

        timer = timerFactory.create()

        val updateProgressTask = object : TimerTask() {
            override fun run() {
                val adProgress = adProgress

                notifyImaSdkAboutAdProgress(adProgress, adMediaInfo)
            }
        }

        // The first report comes after 100 ms and then every 100 ms, on the Timer's own thread
        // rather than the main thread.
        timer?.schedule(updateProgressTask, 100, 100)
    }

    internal fun stopAdTracking() {
        if (timer != null) {
            // A cancelled Timer cannot take new tasks, so it is dropped and startAdTracking builds
            // a new one.
            timer?.cancel()
            timer = null
        }
    }

    /**
     * Silences only the current MediaPlayer and reports 0 percent. It does nothing when no ad
     * media is remembered, and unlike unmute it leaves audio focus alone.
     */
    internal fun mute() {
        lastAdMediaInfo?.let { lastAdMediaInfo ->
            mediaPlayer?.setVolume(0F, 0F)
            notifyImaSdkAboutVolumeChange(lastAdMediaInfo, 0)
        }
    }

    internal fun unmute() {
        lastAdMediaInfo?.let { lastAdMediaInfo ->
            mediaPlayer?.setVolume(1F, 1F)
            notifyImaSdkAboutVolumeChange(lastAdMediaInfo, 100)
        }
        // configureAudioFocus reads videoState.muted, so focus is requested only if the caller
        // cleared that flag before calling unmute.
        configureAudioFocus()
    }

    /**
     * Focus is requested only while VideoState says neither muted nor paused; otherwise
     * disableAudioFocus runs. With both flags true by default, nothing is requested until both are
     * cleared.
     */
    internal fun configureAudioFocus() {
        if (videoView == null) return

        if (!videoState.muted.value && !videoState.paused.value) {
            enableAudioFocus()
        } else {
            disableAudioFocus()
        }
    }

    private fun enableAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Builds a new permanent-gain request without a listener on each call.
            val audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build()
            audioManager.requestAudioFocus(audioFocusRequest)
        } else {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    private fun disableAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ this sets what the view requests when playback starts, and makes no call
            // on audioManager.
            videoView?.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        } else {
            // Older versions instead ask for transient focus that lets other audio lower its
            // volume rather than stop.
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
        }
    }

    companion object
}
