package nl.pellatix.edition.ui.eom

import android.content.res.Resources
import kotlin.math.min

/**
 * Singleton object holding the lazily-initialized teaser sizes and scale factors.
 * Each value is initialized only once upon first access and is thread-safe.
 */
internal object TeaserScaleFactor {

    private val widthPixels get() = Resources.getSystem().displayMetrics.widthPixels

    private val density get() = Resources.getSystem().displayMetrics.density
    /**
     * Caps the content width at 600 dp, converted to pixels.
     */
    private val maxContentWidth get() = 600 * density

    /**
     * Computed once from the system display metrics and never recomputed, so later width changes
     * such as rotation are not reflected.
     */
    val teaserRenderSize: Float by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val screenRatio = 0.85714287f
        min(widthPixels, maxContentWidth.toInt()) * screenRatio
    }

    /**
     * Scales the 375 dp design frame to the render size. For example, at 1080 px and density 3:
     * 1080 * 0.857 ≈ 925.7, and 925.7 / 1125 ≈ 0.82.
     */
    val responsiveScaleFactor: Float by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val designerFrameWidth = 375f
        teaserRenderSize / (density * designerFrameWidth)
    }

    /**
     * A responsive scale factor that scales teasers to fit the full available width,
     * unlike [responsiveScaleFactor] which is based on the smaller [teaserRenderSize]
     * (about 86% of the available width).
     */
    val fullWidthScaleFactor: Float by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val designerFrameWidth = 375f
        // For the same screen this gives 1080 / 1125 = 0.96.
        val availableWidth = min(widthPixels, maxContentWidth.toInt()).toFloat()
        availableWidth / (density * designerFrameWidth)
    }
}
