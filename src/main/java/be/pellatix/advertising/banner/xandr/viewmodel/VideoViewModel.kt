/*
 * Shows a video ad in Compose by creating one ImaManager per shared VideoState, requesting ads
 * once, and hosting that manager as an Android view only while the state reports an ad in
 * progress. A global-positioning callback checks the view against the visible window frame and
 * sends appear or disappear events to the manager. The result is stored in videoState.onscreen, so
 * each change fires once. Releasing the view reports a disappearance and clears that flag.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.xandr.model.NativeAdModel
import be.pellatix.advertising.video.ima.ImaManager
import be.pellatix.advertising.video.ima.VideoState

internal class VideoViewModel(
    private val nativeAdModel: NativeAdModel.Video,
    private val adResponseListener: AdResponseListener,
    private var videoState: VideoState,
    private var adTag: String?,
    private var autoplay: Boolean,
    private var muted: Boolean,
    private val lifecycle: Lifecycle,
) : NativeAdViewModel() {

    @ExperimentalComposeUiApi
    @Composable
    fun ImaManagerView(content: ImaManager) {
        // Reading the remembered state through delegation recomposes this view when inAd changes;
        // while it is false nothing is hosted.
        val inAd by remember { videoState.inAd }
        if (!inAd) return
        val modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
            val display = isOnScreen(layoutCoordinates, content)
            val onscreen = videoState.onscreen
            // Only a change from the stored value calls onAppear or onDisappear, so repeated
            // layout passes stay silent.
            if (display != onscreen.value) {
                if (display) content.onAppear()
                else content.onDisappear()
                onscreen.value = display
            }
        }
        AndroidView(
            factory = { content },
            modifier = modifier,
            onReset = { },
            onRelease = {
                content.onDisappear()
                videoState.onscreen.value = false
            }
        )
    }

    @ExperimentalComposeUiApi
    @Composable
    override fun ComposedView(modifier: Modifier) {
        val context = LocalContext.current
        // The manager lives in videoState, so it is built and requestAds runs only when that state
        // holds none; later recompositions reuse it.
        if (videoState.imaManager.value == null) {
            videoState.imaManager.value =
                ImaManager.create(
                    context,
                    adResponseListener,
                    videoState,
                    adTag,
                    autoplay,
                    muted,
                    lifecycle
                ).apply {
                    requestAds()
                }
        }
        ImaManagerView(content = videoState.imaManager.value!!)
    }

    private fun isOnScreen(coordinates: LayoutCoordinates, view: View): Boolean {
        if (!coordinates.isAttached) return false
        /**
         * A view with no visible part on screen is not regarded as on screen.
         */
        if (!view.getGlobalVisibleRect(Rect())) return false

        /**
         * Checking whether the composable overlaps the visible window frame.
         */
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        // Only vertical overlap counts: with a frame spanning 0 to 2000 and bounds from 1990 to
        // 2400, 1990 < 2000 and 0 < 2400, so the view is on screen.
        return rect.intersects(coordinates.boundsInWindow())
    }

    /**
     * True when the given bounds overlap this rect vertically.
     */
    private fun Rect.intersects(rect: androidx.compose.ui.geometry.Rect): Boolean =
        rect.top < bottom && top < rect.bottom
}
