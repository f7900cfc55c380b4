/*
 * Shows a Google IMA video ad inside this FrameLayout and keeps a shared VideoState in step with
 * it. Construction builds an AdsLoader over a black inner container and the player, registers a
 * lifecycle observer, and routes VideoState's play, pause, mute and unmute controls here.
 * requestAds sends the request. The loaded AdsManager's events then set VideoState flags and are
 * forwarded to the AdResponseListener. The container is attached only while content is paused for
 * an ad. cleanup releases manager and loader on ALL_ADS_COMPLETED or onDestroy, so a later
 * requestAds rebuilds them.
 */
package be.pellatix.advertising.video.ima

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.warn
import be.pellatix.advertising.video.R
import be.pellatix.advertising.video.ima.events.ImaAdEventTypes
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.ALL_ADS_COMPLETED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.CLICKED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.CONTENT_RESUME_REQUESTED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.LOADED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.PAUSED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.RESUMED
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.TAPPED
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Plays a Google IMA video ad and exposes its controls through [VideoState].
 */
class ImaManager(
    context: Context,
    private val adResponseListener: AdResponseListener,
    private val videoState: VideoState,
    private val adTag: String?,
    private var autoplay: Boolean,
    private val muted: Boolean,
    private val lifecycle: Lifecycle,
    private val sdkFactory: ImaSdkFactory = ImaSdkFactory.getInstance(),
    private val adVideoContainer: FrameLayout = FrameLayout(context),
    private var player: ImaAdPlayer = ImaAdPlayer(adVideoContainer, videoState),
    private var imaPlayerCallbacks: ImaPlayerCallbacks = ImaPlayerCallbacks(videoState),
) : FrameLayout(context), DefaultLifecycleObserver {
    /**
     * Set only by the loaded callback and cleared by cleanup; play uses null to choose between
     * starting an ad and requesting one.
     */
    private var adsManager: AdsManager? = null
    private var adsLoader: AdsLoader? = null
    /**
     * Kept in fields so cleanup removes the same listener instances that were added to the
     * manager.
     */
    private val adErrorListener = AdErrorEvent.AdErrorListener { adErrorEvent -> onAdError(adErrorEvent) }
    private val adEventListener = AdEvent.AdEventListener { adEvent -> onAdEvent(adEvent) }
    /**
     * Pending reset of the interaction flag, replaced on each tap that sets it.
     */
    private var interactionJob: Job? = null
    /**
     * Makes repeated requestAds calls no-ops until cleanup clears it.
     */
    private var requested = false

    init {
        // The ad container reuses these full-size centred params when it is attached during an ad.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
        adVideoContainer.id = R.id.ui_container_id
        adVideoContainer.layoutParams = layoutParams
        adVideoContainer.setBackgroundColor(Color.BLACK)
        setupAdsLoader()
        lifecycle.addObserver(this)
    }

    /**
     * Tracking stops before the SDK objects are released, and the observer is removed so no later
     * lifecycle callback reaches a torn-down manager.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        player.stopAdTracking()
        cleanup()
        lifecycle.removeObserver(this)
        super.onDestroy(owner)
    }

    private fun setupAdsLoader() {
        adsLoader = sdkFactory.createAdsLoader(
            context,
            sdkFactory.createImaSdkSettings(),
            ImaSdkFactory.createAdDisplayContainer(
                adVideoContainer,
                player
            )
        ).apply {
            // Loader-level errors report the code, flag VideoState and detach the container, as
            // manager errors do.
            addAdErrorListener {
                adResponseListener.onAdResponse(AdResponse.Event.ImaAdError(it.error.errorCodeNumber))
                videoState.error.value = true
                onContentResumeRequested()
            }
        }
        // Listeners are attached before init, so events raised after init reach onAdEvent and
        // onAdError.
        adsLoader?.addAdsLoadedListener { adsManagerLoadedEvent ->
            adsManager = adsManagerLoadedEvent.adsManager
            adsManager?.addAdErrorListener(adErrorListener)
            adsManager?.addAdEventListener(adEventListener)
            val adsRenderingSettings = sdkFactory.createAdsRenderingSettings()
            // An empty set asks the SDK to draw none of its own UI, leaving controls to
            // VideoState.
            adsRenderingSettings.setUiElements(emptySet())
            adsManager?.init(adsRenderingSettings)
        }
        // Rebound on every setup so VideoState's controls call this instance.
        videoState.setPlayFunction { play() }
        videoState.setPauseFunction { userPause() }
        videoState.setMuteFunction { mute() }
        videoState.setUnmuteFunction { unmute() }
    }

    fun requestAds() {
        if (requested) { return }
        // After cleanup the loader is null, so a new player, callbacks and loader are built, and
        // the VideoState controls are rebound.
        if (adsLoader == null) {
            player = ImaAdPlayer(adVideoContainer, videoState)
            imaPlayerCallbacks = ImaPlayerCallbacks(videoState)
            setupAdsLoader()
        }
        requested = true
        player.addCallback(imaPlayerCallbacks)
        adsLoader?.apply {
            val request = sdkFactory.createAdsRequest().apply {
                setAdTagUrl("")
                // A non-null adTag is passed to the request as the ad response itself.
                adTag?.let { setAdsResponse(adTag) }
            }
            requestAds(request)
        }
    }

    private fun onAdError(adErrorEvent: AdErrorEvent) {
        adResponseListener.onAdResponse(AdResponse.Event.ImaAdError(adErrorEvent.error.errorCodeNumber))
        videoState.error.value = true
        // The failed break is discarded, and the container is then removed as on a normal resume.
        adsManager?.discardAdBreak()
        onContentResumeRequested()
    }

    private fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            LOADED -> {
                if (autoplay) {
                    adsManager?.start()
                }

                // && binds before ||. Example: autoplay true with VideoState.muted true mutes;
                // autoplay false and muted false unmute even when VideoState.muted is true.
                if (autoplay && videoState.muted.value || muted && videoState.muted.value) {
                    mute()
                } else {
                    unmute()
                }
            }
            RESUMED -> videoState.paused.value = false
            PAUSED -> videoState.paused.value = true
            TAPPED -> onInteraction()
            CLICKED -> adResponseListener.onAdResponse(AdResponse.Event.AdClicked)
            CONTENT_PAUSE_REQUESTED -> onContentPauseRequested()
            CONTENT_RESUME_REQUESTED -> onContentResumeRequested()
            ALL_ADS_COMPLETED -> cleanup()
            else -> {}
        }

        // Every event, handled above or not, is also forwarded by name when convert maps its type;
        // a null result sends nothing.
        ImaAdEventTypes.convert(adEvent.type)?.let { adResponseListener.onAdResponse(AdResponse.Event.ImaAdEvent(it.name)) }
    }

    /**
     * Listeners come off before destroy, so events during teardown are not handled here.
     */
    private fun cleanup() {
        adsManager?.removeAdErrorListener(adErrorListener)
        adsManager?.removeAdEventListener(adEventListener)
        adsManager?.destroy()
        adsManager = null
        requested = false
        adsLoader?.release()
        adsLoader = null
    }

    private fun onContentPauseRequested() {
        // inAd gates pause, resume and the VOLUME_CHANGE event.
        addView(adVideoContainer)
        videoState.inAd.value = true
        videoState.ended.value = false
    }

    private fun onContentResumeRequested() {
        // Both error paths call this too, so ended also becomes true after a failed ad.
        videoState.ended.value = true
        videoState.inAd.value = false
        removeView(adVideoContainer)
    }

    private fun play() {
        // With a manager, a running ad is resumed or a loaded one started. Without one, autoplay
        // makes LOADED start the ad once requested.
        if (adsManager != null) {
            if (this.videoState.inAd.value) {
                adsManager?.resume()
            } else {
                adsManager?.start()
            }
        } else {
            autoplay = true
            requestAds()
        }
        videoState.paused.value = false
        // Cleared so onAppear can resume after a later non-user pause.
        videoState.pausedBeforeDisappearing.value = false
    }

    private fun pause() {
        // Outside an ad there is nothing to pause, so the call is skipped.
        if (adsManager != null && videoState.inAd.value) {
            adsManager?.pause()
        }
    }

    fun onDisappear() {
        pause()
    }

    private fun userPause() {
        // Marks the pause as the user's so onAppear leaves it paused.
        videoState.pausedBeforeDisappearing.value = true
        pause()
    }

    fun onAppear() {
        // Example: onDisappear pauses, PAUSED sets paused true, and pausedBeforeDisappearing is
        // still false, so play runs. After a user pause both are true and nothing happens.
        if (!videoState.pausedBeforeDisappearing.value && videoState.paused.value) {
            play()
        }
    }

    /**
     * Audio focus is reconfigured on both lifecycle resume and pause; what changes is left to the
     * player.
     */
    override fun onResume(owner: LifecycleOwner) {
        player.configureAudioFocus()
    }

    override fun onPause(owner: LifecycleOwner) {
        player.configureAudioFocus()
    }

    private fun mute() {
        // The flag is set before the player call, so on IllegalStateException VideoState keeps the
        // new value and no volume event is sent.
        try {
            videoState.muted.value = true
            player.mute()
            dispatchVolumeChange()
        } catch (e: IllegalStateException) {
            warn("Can't mute the advertisement at this moment.", e)
        }
    }

    private fun unmute() {
        try {
            videoState.muted.value = false
            player.unmute()
            dispatchVolumeChange()
        } catch (e: IllegalStateException) {
            warn("Can't unmute the advertisement at this moment.", e)
        }
    }

    private fun dispatchVolumeChange() {
        if (videoState.inAd.value) {
            adResponseListener.onAdResponse(AdResponse.Event.ImaAdEvent("VOLUME_CHANGE"))
        }
    }

    private fun onInteraction() {
        // Each tap toggles the flag. A tap that sets it cancels any earlier reset and schedules
        // one after 3000 ms.
        videoState.interacted.value = !videoState.interacted.value
        if (videoState.interacted.value) {
            interactionJob?.cancel()
            // Reset the interaction flag after three seconds
            interactionJob =
                CoroutineScope(Dispatchers.Main).launch {
                    withContext(Dispatchers.IO) {
                        delay(3000)
                        // The flag is written on the main dispatcher.
                        withContext(Dispatchers.Main) {
                            videoState.interacted.value = false
                        }
                    }
                }
        }
    }

    companion object {
        /**
         * Uses the default SDK factory, container, player and callbacks.
         */
        fun create(
            context: Context,
            adResponseListener: AdResponseListener,
            videoState: VideoState,
            adTag: String?,
            autoplay: Boolean,
            muted: Boolean,
            lifecycle: Lifecycle,
        ): ImaManager {
            return ImaManager(context, adResponseListener, videoState, adTag, autoplay, muted, lifecycle)
        }
    }
}
