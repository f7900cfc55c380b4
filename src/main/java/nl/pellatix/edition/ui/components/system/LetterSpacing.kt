package nl.pellatix.edition.ui.components.system

import androidx.compose.ui.unit.em

/**
 * Spacing falls as the step rises: steps below x100 are positive (wider), above x100 negative
 * (tighter). em scales with font size, so x30 at 16.sp text is about 2.9.sp.
 */
public object LetterSpacing {
    /**
     * 0.3x = 0.18.em
     */
    val x30 = 0.18.em

    /**
     * 0.4x = 0.09.em
     */
    val x40 = 0.09.em

    /**
     * 0.5x = 0.06.em
     */
    val x50 = 0.06.em

    /**
     * 0.6x = 0.03.em
     */
    private val x60 = 0.03.em

    /**
     * 0.7x = 0.015.em
     */
    val x70 = 0.015.em

    /**
     * 0.75x = 0.01.em
     */
    val x75 = 0.01.em

    /**
     * 0.8x = 0.005.em
     */
    private val x80 = 0.005.em

    /**
     * 0.9x = 0.0025.em
     */
    private val x90 = 0.0025.em

    /**
     * 1x = 0.em
     */
    private val x100 = 0.0.em

    /**
     * 1.1x = (-0.0025).em
     */
    val x110 = (-0.0025).em

    /**
     * 1.2x = (-0.005).em
     */
    private val x120 = (-0.005).em

    /**
     * 1.3x = (-0.015).em
     */
    val x130 = (-0.015).em

    /**
     * 1.4x = (-0.03).em
     */
    val x140 = (-0.03).em

    /**
     * 1.5x = (-0.06).em
     */
    private val x150 = (-0.06).em

    /**
     * 1.6x = (-0.09).em
     */
    private val x160 = (-0.09).em

    /**
     * 1.7x = (-0.18).em
     */
    private val x170 = (-0.18).em
}
