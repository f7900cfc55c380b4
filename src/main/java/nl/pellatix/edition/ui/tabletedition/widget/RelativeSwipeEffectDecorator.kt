package nl.pellatix.edition.ui.tabletedition.widget

import android.graphics.Canvas
import android.view.View

/**
 * Decorator for swipe effects relative to a (usually anchor) view.
 */
abstract class RelativeSwipeEffectDecorator @JvmOverloads constructor(private var relativeTo: View? = null): SwipeEffectDecorator {

    /**
     * Reused buffer for getLocationOnScreen, so drawing allocates nothing. Its contents are
     * overwritten by each call.
     */
    private val positionInts: IntArray = IntArray(2)

    fun setRelativeTo(relativeTo: View?) {
        this.relativeTo = relativeTo
    }

    private var parentContainer: SwipeEffectDecoratorLayer? = null

    open fun getParentContainer(): SwipeEffectDecoratorLayer? {
        return parentContainer
    }

    override fun setParentContainer(parentContainer: SwipeEffectDecoratorLayer?) {
        this.parentContainer = parentContainer
    }

    /**
     * Redraw the parent container.
     */
    fun invalidate(){
        getParentContainer()?.invalidate()
    }

    override fun drawDecorations(container: SwipeEffectDecoratorLayer, canvas: Canvas) {
        // With no relativeTo set, nothing is drawn at all.
        relativeTo?.let{
            // Translate the canvas before giving it to the implementation
            it.getLocationOnScreen(positionInts)
            val x1 = positionInts[0]
            val y1 = positionInts[1]
            container.getLocationOnScreen(positionInts)
            val x2 = positionInts[0]
            val y2 = positionInts[1]
            // Offset of the anchor from the container in screen pixels, e.g. anchor at (300, 120)
            // and container at (0, 100) gives (300, 20).
            val dx = x1 - x2
            val dy = y1 - y2
            canvas.translate(dx.toFloat(), dy.toFloat())
            // The implementation draws with (0, 0) at the anchor's top-left corner. The
            // translation is undone afterwards so later drawing on the shared canvas is not
            // shifted.
            drawViewDecorations(canvas)
            // Undo the translation
            canvas.translate(-dx.toFloat(), -dy.toFloat())
        }
    }

    /**
     * Draw the decorations for the parent container, relative to this decorated view.
     * @param canvas canvas to draw on
     */
    abstract fun drawViewDecorations(canvas: Canvas)

}
