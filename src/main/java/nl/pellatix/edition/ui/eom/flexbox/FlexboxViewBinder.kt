/*
 * Builds the view tree for a FlexItem by rendering each of its layers into one shared container.
 * For each layer, renderFlexbox first sets the container's background colour and then adds
 * full-size image and gradient background views when present. It then adds a FlexboxLayout
 * configured from the layer's layout settings and padding. That layout holds one factory-created
 * view per content entry, and it is added after the background views. Read history is attached to
 * the image view and to the flexbox layout.
 */
package nl.pellatix.edition.ui.eom.flexbox

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import nl.pellatix.common.utils.idleUntilComplete
import nl.pellatix.data.datamodel.eom.FlexItem
import nl.pellatix.data.datamodel.eom.FlexView
import nl.pellatix.data.datamodel.eom.Flexbox
import nl.pellatix.edition.util.flexbox.FlexViewFactory
import nl.pellatix.readhistory.handleReadHistoryForFlexView

/**
 * Binds a FlexItem to a layout view.
 */
object FlexboxViewBinder {

    /**
     * Binds the flexbox to a view.
     */
    fun bindView(
        container: ViewGroup,
        itemData: FlexItem,
        factory: FlexViewFactory,
        density: Float,
        zipPath: String?,
    ) {
        val layers = itemData.layers
        idleUntilComplete {
            // Every layer uses the same container, so each layer's views are added after the
            // previous layer's views. Each layer also overwrites the container background colour,
            // so with two layers the second layer's colour is the one that remains.
            layers.forEach { layer ->
                renderFlexbox(
                    itemData,
                    layer,
                    container = container,
                    factory = factory,
                    density = density,
                    zipPath = zipPath,
                )
            }
        }
    }

    internal fun renderFlexbox(
        itemData: FlexItem,
        fb: Flexbox,
        container: ViewGroup,
        factory: FlexViewFactory,
        density: Float,
        zipPath: String?,
    ) {
        Tolbaaken.log(logLevel = TolbaakenLogLevel.Debug) { "render flexbox: $fb" }

        when (val bgColor = fb.backgroundColor) {
            // A null colour resets the container to transparent, so no colour set by an earlier
            // layer or an earlier bind stays visible.
            null -> container.setBackgroundColor(ContextCompat.getColor(container.context, android.R.color.transparent))
            else -> container.setBackgroundColor(bgColor.currentColor)
        }

        // Attach background image if present
        fb.background?.let {
            // The type string tells the factory which background view to create. The whole Flexbox
            // is passed to it, not the unwrapped image.
            factory.createBackgroundView(container, "image", background = fb).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
            }.also {
                container.addView(it)
                // Only the image background and the flexbox layout are registered with read
                // history; the gradient view is not.
                handleReadHistoryForFlexView(itemData, it)
            }
        }

        // Attach background gradient if present
        fb.gradient?.let {
            factory.createBackgroundView(container, "gradient", background = fb).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
            }.also {
                container.addView(it)
            }
        }

        val layout = FlexboxLayout(container.context).apply {
            configureFlexboxLayout(fb = fb, density = density)
        }

        // Each content entry gets its own LayoutParams built from its constraints, and that same
        // instance is passed both to the factory and to addView.
        fb.contents.forEach { view ->
            val layoutParams = createChildLayoutParams(view)

            factory.createView(layout, type = view.type, view, layoutParams, zipPath)
                .also {
                    layout.addView(it, layoutParams)
                }
        }

        // Added after any background views, so the layout comes after them in the container's
        // child order.
        container.addView(layout)
        handleReadHistoryForFlexView(itemData, layout)
    }

    private fun createChildLayoutParams(child: FlexView): FlexboxLayout.LayoutParams {
        // Children start at wrap-content size, and the flexbox then uses basis percent, grow and
        // shrink to resize them along the main axis.
        return FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            alignSelf = child.constraints.alignSelf
            flexBasisPercent = child.constraints.basisPercent
            flexGrow = child.constraints.grow
            flexShrink = child.constraints.shrink
            order = child.constraints.order
        }
    }

    private fun FlexboxLayout.configureFlexboxLayout(
        fb: Flexbox,
        density: Float,
    ) {
        // FrameLayout params are filled with the flexbox MATCH_PARENT constant, which has the same
        // value on both classes, so the layout fills the container.
        layoutParams = FrameLayout.LayoutParams(
            FlexboxLayout.LayoutParams.MATCH_PARENT,
            FlexboxLayout.LayoutParams.MATCH_PARENT,
        )
        alignContent = fb.layout.alignContent
        flexDirection = fb.layout.direction
        flexWrap = fb.layout.wrap
        justifyContent = fb.layout.justifyContent
        alignItems = fb.layout.alignItems
        setPaddingDp(fb.paddingLeft, fb.paddingTop, fb.paddingRight, fb.paddingBottom, density)
    }

    /**
     * Converts dp to pixels by multiplying by density and truncating toward zero; for example, 10
     * dp at density 2.75 gives 27.5, which is set as 27 px.
     */
    private fun View.setPaddingDp(left: Int, top: Int, right: Int, bottom: Int, density: Float) {
        setPadding((left * density).toInt(), (top * density).toInt(), (right * density).toInt(), (bottom * density).toInt())
    }
}
