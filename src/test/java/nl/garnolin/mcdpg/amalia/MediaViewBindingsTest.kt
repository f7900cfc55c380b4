/*
 * Inflates each generated view binding of the SDK's modules into a FrameLayout parent without
 * attaching it. Reflection then visits every public field of the binding. A field that holds a
 * View, or a nested ViewBinding whose root stands in for it, must be the binding's root or lie
 * somewhere beneath it. The failure message names the binding class and the field, so a mismatched
 * id or include shows which binding is wrong. The SDK is installed when the test object is built,
 * because some of these layouts contain player views that look up the SDK while they are
 * constructed.
 */
package nl.garnolin.mcdpg.amalia

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import nl.garnolin.mcdpg.amalia.audio.playback.databinding.McdpgFragmentAudioPlayerBinding
import nl.garnolin.mcdpg.amalia.overlay.databinding.McdpgOverlayHostFragmentBinding
import nl.garnolin.mcdpg.amalia.player.legacy.engine.databinding.McdpgAdRendererContainerBinding
import nl.garnolin.mcdpg.amalia.player.legacy.engine.databinding.McdpgAdSkinEmbedBinding
import nl.garnolin.mcdpg.amalia.podcast.ui.databinding.McdpgViewPodcastPlaylistEmbedBinding
import nl.garnolin.mcdpg.amalia.podcast.ui.databinding.McdpgViewPodcastSingleEmbedBinding
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgActivityAmaliaFullscreenReworkBinding
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgAdVideoviewContainerBinding
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgClickoutViewBinding
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgContentControlsSkinDefaultBinding
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgContentControlsSkinZiggoBinding
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgControlledVideoviewContainerBinding
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgControlsContainerAmaliaBinding
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgControlsPreviewAmaliaBinding
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgErrorViewBinding
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgIdleViewBinding
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgPreviewVideoviewContainerBinding
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgRecoOverlayViewBinding
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgRecoTileBinding
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgVideoviewContainerBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * For the media SDK, each view binding inflates its layout, and
 * every view it names (an included layout's binding too) lies within the inflated root.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaViewBindingsTest {

    /**
     * The AppCompat theme wrapper supplies the theme attributes and AppCompat widget styles that
     * these layouts need in order to inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)

    init {
        // The player views find the SDK's parts as they are created.
        AmaliaTestSdk.install(RuntimeEnvironment.getApplication())
    }

    @Test
    fun eachViewBindingHoldsTheViewsOfItsLayout() {
        val inflater = LayoutInflater.from(context)
        // The parent lets each root resolve its layout params. Because `attachToRoot` is false,
        // the root ends up with no parent, which is where the ancestor walk below stops.
        val parent = FrameLayout(context)
        listOf(
            McdpgFragmentAudioPlayerBinding.inflate(inflater, parent, false),
            McdpgOverlayHostFragmentBinding.inflate(inflater, parent, false),
            McdpgAdRendererContainerBinding.inflate(inflater, parent, false),
            McdpgAdSkinEmbedBinding.inflate(inflater, parent, false),
            McdpgViewPodcastPlaylistEmbedBinding.inflate(inflater, parent, false),
            McdpgViewPodcastSingleEmbedBinding.inflate(inflater, parent, false),
            McdpgActivityAmaliaFullscreenReworkBinding.inflate(inflater, parent, false),
            McdpgAdVideoviewContainerBinding.inflate(inflater, parent, false),
            McdpgClickoutViewBinding.inflate(inflater, parent, false),
            McdpgContentControlsSkinDefaultBinding.inflate(inflater, parent, false),
            McdpgContentControlsSkinZiggoBinding.inflate(inflater, parent, false),
            McdpgControlledVideoviewContainerBinding.inflate(inflater, parent, false),
            McdpgControlsContainerAmaliaBinding.inflate(inflater, parent, false),
            McdpgControlsPreviewAmaliaBinding.inflate(inflater, parent, false),
            McdpgErrorViewBinding.inflate(inflater, parent, false),
            McdpgIdleViewBinding.inflate(inflater, parent, false),
            McdpgPreviewVideoviewContainerBinding.inflate(inflater, parent, false),
            McdpgRecoOverlayViewBinding.inflate(inflater, parent, false),
            McdpgRecoTileBinding.inflate(inflater, parent, false),
            McdpgVideoviewContainerBinding.inflate(inflater, parent, false),
        ).forEach { binding ->
            val root = binding.root
            // `Class.fields` lists public fields, which is how generated bindings expose the views
            // they name. Values that are neither a View nor a ViewBinding map to null.
            binding.javaClass.fields.forEach { field ->
                val view = when (val value = field.get(binding)) {
                    is View -> value
                    is ViewBinding -> value.root
                    else -> null
                }
                // A field whose value is null, as for a view absent from this layout
                // configuration, is skipped rather than failing the test.
                if (view != null) {
                    // The identity check against `root` covers a field that names the root view
                    // itself.
                    assertTrue("${binding.javaClass.simpleName}.${field.name}", view === root || view.isWithin(root))
                }
            }
        }
    }

    /**
     * Walks up through the ancestors while they are ViewGroups and stops at the first parent that
     * is not one. For example, a TextView inside a LinearLayout under `root` yields the
     * LinearLayout and then `root`, so the result is true.
     */
    private fun View.isWithin(root: View): Boolean = generateSequence(parent as? ViewGroup) { it.parent as? ViewGroup }.any { it === root }
}
