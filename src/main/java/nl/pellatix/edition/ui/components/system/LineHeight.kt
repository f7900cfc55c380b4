package nl.pellatix.edition.ui.components.system

import androidx.compose.ui.unit.em

/**
 * Here the step does match the value: xN is N/100 em, so x125 at 16.sp text gives a 20.sp line
 * height.
 */
public object LineHeight {
    /**
     * 1x = 1.em
     */
    val x100 = 1.0.em

    /**
     * 1.05x = 1.05.em
     */
    val x105 = 1.05.em

    /**
     * 1.1x = 1.1.em
     */
    val x110 = 1.1.em

    /**
     * 1.15x = 1.15.em
     */
    val x115 = 1.15.em

    /**
     * 1.2x = 1.2.em
     */
    val x120 = 1.2.em

    /**
     * 1.25x = 1.25.em
     */
    val x125 = 1.25.em

    /**
     * 1.3x = 1.3.em
     */
    val x130 = 1.3.em

    /**
     * 1.35x = 1.35.em
     */
    val x135 = 1.35.em

    /**
     * 1.4x = 1.4.em
     */
    val x140 = 1.4.em

    /**
     * 1.45x = 1.45.em
     */
    private val x145 = 1.45.em

    /**
     * 1.5x = 1.5.em
     */
    val x150 = 1.5.em

    /**
     * 1.55x = 1.55.em
     */
    private val x155 = 1.55.em

    /**
     * 1.6x = 1.6.em
     */
    private val x160 = 1.6.em

    /**
     * 1.65x = 1.65.em
     */
    private val x165 = 1.65.em
}
