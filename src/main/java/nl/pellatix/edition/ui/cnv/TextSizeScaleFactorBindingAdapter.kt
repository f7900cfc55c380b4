/*
 * Data-binding adapter that sizes a TextView from two bound attributes; it applies only when both
 * are set.
 */
package nl.pellatix.edition.ui.cnv

import android.widget.TextView
import androidx.databinding.BindingAdapter

object TextSizeScaleFactorBindingAdapter {

    /**
     * Sizes the text at [defaultTextSize] (pixels) times [scaleFactor], in sp: the article
     * fragments pass the chosen factor divided by the screen's scaled density.
     */
    @JvmStatic
    @BindingAdapter("defaultTextSize", "textSizeScaleFactor")
    fun setTextSizeScaleFactor(view: TextView, defaultTextSize: Float, scaleFactor: Float) {
        // TextView.textSize takes sp, so 16 times 1.25 gives 20 sp.
        view.textSize = defaultTextSize * scaleFactor
    }
}
