/*
 * LinearLayout that pads its top by the status bar height so its children start below the status
 * bar, and reads a background opacity fraction from resources when constructed.
 */
package nl.pellatix.edition.ui.tabletedition.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import nl.pellatix.common.extensions.getStatusBarHeight
import nl.pellatix.edition.R

class TopNavigation(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var compositeProductionBackgroundOpacity : Float = 1.0f

    init {
        init()
    }

    fun init() {
        setPadding(0, context.getStatusBarHeight(), 0, 0)

        // With base and pbase both 1, a resource of 50% or 50%p yields 0.5.
        compositeProductionBackgroundOpacity = context.resources.getFraction(
            R.fraction.composite_production_background_opacity,
            1,
            1
        )
    }

}
