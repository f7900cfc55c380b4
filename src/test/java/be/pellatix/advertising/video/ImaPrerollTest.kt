/*
 * Drives ImaAdPlayer through a pre-roll's life under Robolectric and checks what the registered
 * VideoAdPlayerCallbacks hear. Loading adds a VideoView to the container. Playing, and the
 * shadowed prepare, completion and error listeners fired by hand, stand in for real playback. The
 * ad's URL ties the VideoView, the shadow media info and the prepared MediaPlayer together. Every
 * test gets a fresh set of the fields below.
 */
package be.pellatix.advertising.video

import android.app.Application
import android.media.MediaPlayer
import android.widget.FrameLayout
import android.widget.VideoView
import be.pellatix.advertising.video.ima.ImaAdPlayer
import be.pellatix.advertising.video.ima.ImaPlayerCallbacks
import be.pellatix.advertising.video.ima.VideoState
import be.pellatix.advertising.waitUntil
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImaPrerollTest {

    private val container = FrameLayout(RuntimeEnvironment.getApplication())
    /**
     * Shared by the player and ImaPlayerCallbacks; the first test reads the remaining time from it
     * to see progress reach the IMA side.
     */
    private val videoState = VideoState()
    private val player = ImaAdPlayer(container, videoState)
    private val ad = AdMediaInfo("file:///data/ads/preroll.mp4")
    /**
     * One pod holding one 30 second pre-roll at the start of content; loadAd takes it together
     * with the ad.
     */
    private val pod = object : AdPodInfo {
        override fun getTotalAds() = 1
        override fun getAdPosition() = 1
        override fun isBumper() = false
        override fun getMaxDuration() = 30.0
        override fun getPodIndex() = 0
        override fun getTimeOffset() = 0.0
    }
    /**
     * Records only pause, resume, end, error and volume callbacks, in order, so the expected lists
     * below leave out load, play, buffering and progress.
     */
    private val heard = mutableListOf<String>()
    private val recorder = object : VideoAdPlayer.VideoAdPlayerCallback {
        override fun onAdProgress(adMediaInfo: AdMediaInfo, videoProgressUpdate: VideoProgressUpdate) {}
        override fun onBuffering(adMediaInfo: AdMediaInfo) {}
        override fun onContentComplete() {}
        override fun onEnded(adMediaInfo: AdMediaInfo) { heard += "ended" }
        override fun onError(adMediaInfo: AdMediaInfo) { heard += "error" }
        override fun onLoaded(adMediaInfo: AdMediaInfo) {}
        override fun onPause(adMediaInfo: AdMediaInfo) { heard += "pause" }
        override fun onPlay(adMediaInfo: AdMediaInfo) {}
        override fun onResume(adMediaInfo: AdMediaInfo) { heard += "resume" }
        override fun onVolumeChanged(adMediaInfo: AdMediaInfo, percentage: Int) { heard += "volume $percentage" }
    }

    /** A media player prepared with a 30 second pre-roll. */
    private fun preparedMediaPlayer(): MediaPlayer {
        // The shadow media player only prepares a source registered with addMediaInfo; here it
        // gets a 30000 ms duration and no preparation delay.
        val source = DataSource.toDataSource(ad.url)
        ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(30_000, 0))
        return MediaPlayer().apply {
            setDataSource(ad.url)
            prepare()
        }
    }

    @Test
    fun playsThePrerollImaHandsOverAndReportsItsProgress() {
        player.addCallback(ImaPlayerCallbacks(videoState))
        player.addCallback(recorder)

        player.loadAd(ad, pod)
        // loadAd is expected to put a VideoView as the container's first child, pointed at the ad
        // URL.
        val videoView = container.getChildAt(0) as VideoView
        assertEquals(ad.url, shadowOf(videoView).videoURIString)

        player.playAd(ad)
        // Firing the shadow's prepared listener by hand stands in for real preparation; the
        // remaining time is then polled because it is expected to arrive later, as the full 30000
        // ms.
        shadowOf(videoView).onPreparedListener.onPrepared(preparedMediaPlayer())
        waitUntil { videoState.remainingTime.longValue == 30_000L }

        player.pauseAd(ad)
        // A second playAd after pauseAd counts as a resume, so the recorder hears pause and then
        // resume, with a volume 0 expected before both.
        player.playAd(ad)
        shadowOf(videoView).onCompletionListener.onCompletion(null)
        assertEquals(listOf("volume 0", "pause", "resume", "ended"), heard)

        // Stopping removes the VideoView, leaving the container empty.
        player.stopAd(ad)
        assertEquals(0, container.childCount)
    }

    @Test
    fun imaHearsThatALoadedPrerollStartsPlaying() {
        val plays = mutableListOf<AdMediaInfo>()
        // Delegates every callback to recorder except onPlay, which collects the ad.
        player.addCallback(object : VideoAdPlayer.VideoAdPlayerCallback by recorder {
            override fun onPlay(adMediaInfo: AdMediaInfo) { plays += adMediaInfo }
        })

        player.loadAd(ad, pod)
        // No prepare is simulated, so onPlay is expected to come straight from playAd on a loaded
        // ad.
        player.playAd(ad)

        assertEquals(listOf(ad), plays)
        player.stopAd(ad)
    }

    @Test
    fun aFailedPrerollIsReportedAndMuteOnlyActsOnALoadedAd() {
        player.addCallback(recorder)
        // Muting before any ad is loaded must produce no volume callback at all.
        player.mute()
        assertEquals(emptyList<String>(), heard)

        player.loadAd(ad, pod)
        player.playAd(ad)
        val videoView = container.getChildAt(0) as VideoView
        shadowOf(videoView).onPreparedListener.onPrepared(preparedMediaPlayer())
        // After prepare, the expected volume 0 comes before this unmute's volume 100.
        player.unmute()
        shadowOf(videoView).onErrorListener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)

        assertEquals(listOf("volume 0", "volume 100", "error"), heard)
        player.stopAdTracking()
    }
}
