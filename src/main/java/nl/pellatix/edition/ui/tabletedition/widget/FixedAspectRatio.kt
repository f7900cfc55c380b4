/*
 * A FrameLayout that, while fixedAspect is on, ignores the parent's width spec and measures itself
 * at exactly its given height and a width of that height times 4/3, via getFixedWidth. The flag
 * comes from the fixedAspect XML attribute, defaulting to true, and changing it requests a new
 * layout.
 */
package nl.pellatix.edition.ui.tabletedition.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import nl.pellatix.edition.R

class FixedAspectRatio(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    var fixedAspect = true
        set(value) {
            field = value
            requestLayout()
        }

    init {
        initAttr(context, attrs, 0)
    }

    private fun initAttr(context: Context, attrs: AttributeSet, attributeSetId: Int) {
        val typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatio, attributeSetId, 0)
        fixedAspect = typedAttrs.getBoolean(R.styleable.FixedAspectRatio_fixedAspect, fixedAspect)
        typedAttrs.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (fixedAspect) {
            // For example, height 600 gives width 800; fractions are truncated.
            val height = MeasureSpec.getSize(heightMeasureSpec)
            val width = getFixedWidth(height)

            val expandedWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            val expandedHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)

            super.onMeasure(expandedWidthSpec, expandedHeightSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
