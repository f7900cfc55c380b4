/*
 * A compound view that inflates a slider with a small and a large text label on either side, and
 * reports a text-size step as an integer progress. Slider drags and taps on either label both go
 * to onTextSizeChanged. Letting go of the slider also reports through onStopTrackingTouch. The
 * steps and progress properties push their values into the slider.
 */
package nl.pellatix.edition.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import nl.pellatix.edition.R

class TextSizeScaleControl(
        context: Context,
        attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Lazy, so the lookup runs on first use inside init, after inflation; an eager lookup would
     * run before the layout exists and throw.
     */
    val slider: SeekBar by lazy { requireViewById<SeekBar>(R.id.seekBar_componentTextSizeScaleControl_slider) }
    val smallControl: TextView by lazy { requireViewById<TextView>(R.id.textView_componentTextSizeScaleControl_small) }
    val largeControl: TextView by lazy { requireViewById<TextView>(R.id.textView_componentTextSizeScaleControl_large) }

    var steps: Int = 1
        set(value) {
            // SeekBar ranges from 0 to max, so steps of 4 gives five positions.
            slider.max = value
            field = value
        }

    var progress: Int = 1
        set(value) {
            slider.progress = value
            field = value
        }

    var onTextSizeChanged: ((progress: Int) -> Unit)? = null
    var onStopTrackingTouch: ((progress: Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.component_text_size_scale, this, true)

        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Reports the slider's current position.
                onStopTrackingTouch?.invoke(slider.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags reach the callback here; the +/- buttons report their own change
                // and the progress setter changes the slider silently.
                if (fromUser) {
                    onTextSizeChanged?.invoke(progress)
                }
            }
        })

        smallControl.setOnClickListener {
            // SeekBar clamps its progress to the range 0 to max, so a tap at 0 stays at 0 and
            // still reports 0.
            slider.progress -= 1
            onTextSizeChanged?.invoke(slider.progress)
        }
        largeControl.setOnClickListener {
            slider.progress += 1
            onTextSizeChanged?.invoke(slider.progress)
        }
    }
}
