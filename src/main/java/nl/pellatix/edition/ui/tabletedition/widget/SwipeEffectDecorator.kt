package nl.pellatix.edition.ui.tabletedition.widget

import android.graphics.Canvas

/**
 * Decorator for decorating a swipe effect.
 */
interface SwipeEffectDecorator {

    /**
     * Set the parent container this decorator draws in.
     */
    fun setParentContainer(parentContainer: SwipeEffectDecoratorLayer?)

    /**
     * Draw additional or overriding view elements.
     */
    fun drawDecorations(container: SwipeEffectDecoratorLayer, canvas: Canvas)

}
