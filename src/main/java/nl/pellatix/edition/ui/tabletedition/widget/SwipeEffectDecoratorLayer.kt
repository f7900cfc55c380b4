/*
 * Lays out children like a FrameLayout and then lets each added decorator draw on top of them.
 * Decorators are drawn in the order they were added and are told which container they belong to.
 */
package nl.pellatix.edition.ui.tabletedition.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A layer that draws the decorations of its swipe effect decorators over its children.
 */
class SwipeEffectDecoratorLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val decorators = mutableListOf<SwipeEffectDecorator>()

    init {
        // Turns off the FrameLayout default that skips this view's own drawing.
        setWillNotDraw(false)
    }

    fun addDecorator(decorator: SwipeEffectDecorator) {
        // Adding the same decorator twice puts it in the list twice, so it draws twice; there is
        // no removal.
        decorators += decorator
        decorator.setParentContainer(this)
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Runs after super so decorations land above all children.
        decorators.forEach { it.drawDecorations(this, canvas) }
    }
}
