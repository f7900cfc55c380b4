/*
 * Shows a production's thumbnail and title in a FrameLayout tile, redrawing whenever
 * productionInfo is assigned. The title font comes from the injected fonts provider and is applied
 * each time the tile is attached to a window.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.recommendations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import nl.garnolin.mcdpg.amalia.assets.setMcdpgFont
import nl.garnolin.mcdpg.amalia.common.view.ext.loadUrl
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgRecoTileBinding
import nl.garnolin.mcdpg.amalia.video.ui.view.fonts.AmaliaVideoUiFontsProvider
import org.koin.core.component.inject

internal class RecommendationTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), AmaliaKoinComponent {

    var productionInfo: ProductionInfo? = null
        set(value) {
            field = value
            // Any assignment refreshes at once, but update does nothing while the value is null,
            // so clearing it keeps the previous content.
            update()
        }

    /**
     * Attaching to this tile makes the inflated layout its child.
     */
    private val binding = McdpgRecoTileBinding.inflate(LayoutInflater.from(context), this, true)

    private val fontsProvider: AmaliaVideoUiFontsProvider by inject()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.title.setMcdpgFont(fontsProvider.recommendations)
    }

    fun update() {
        productionInfo?.let { productionInfo ->
            binding.thumbnail.loadUrl(productionInfo.image?.buildUrl(measuredWidth) ?: "")
            binding.title.text = productionInfo.title
        }
    }
}
