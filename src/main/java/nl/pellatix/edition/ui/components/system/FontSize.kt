package nl.pellatix.edition.ui.components.system

import androidx.compose.ui.unit.sp

/**
 * The xN names are scale steps, not multipliers of 16.sp: only x100 equals 16.sp, and above it the
 * steps grow unevenly, e.g. x200 is 18.sp, not 32.sp.
 */
public object FontSize {
    /**
     * 0.5x = 8.sp
     */
    private val x50 = 8.sp

    /**
     * 0.6x = 9.sp
     */
    val x60 = 9.sp

    /**
     * 0.7x = 10.sp
     */
    val x70 = 10.sp

    /**
     * 0.75x = 11.sp
     */
    val x75 = 11.sp

    /**
     * 0.8x = 12.sp
     */
    val x80 = 12.sp

    /**
     * 0.85x = 13.sp
     */
    val x85 = 13.sp

    /**
     * 0.9x = 14.sp
     */
    val x90 = 14.sp

    /**
     * 1x = 16.sp
     */
    val x100 = 16.sp

    /**
     * 1.5x = 17.sp
     */
    val x150 = 17.sp

    /**
     * 2x = 18.sp
     */
    val x200 = 18.sp

    /**
     * 2.5x = 19.sp
     */
    val x250 = 19.sp

    /**
     * 3x = 20.sp
     */
    val x300 = 20.sp

    /**
     * 4x = 22.sp
     */
    val x400 = 22.sp

    /**
     * 4.5x = 24.sp
     */
    val x450 = 24.sp

    /**
     * 5x = 26.sp
     */
    val x500 = 26.sp

    /**
     * 6x = 29.sp
     */
    val x600 = 29.sp

    /**
     * 7x = 32.sp
     */
    val x700 = 32.sp

    /**
     * 8x = 36.sp
     */
    val x800 = 36.sp

    /**
     * 9x = 42.sp
     */
    val x900 = 42.sp

    /**
     * 10x = 46.sp
     */
    val x1000 = 46.sp

    /**
     * 10.5x = 48.sp
     */
    private val x1050 = 48.sp

    /**
     * 11x = 52.sp
     */
    val x1100 = 52.sp

    /**
     * 11.5x = 56.sp
     */
    val x1150 = 56.sp

    /**
     * 12x = 60.sp
     */
    private val x1200 = 60.sp

    /**
     * 12.5x = 68.sp
     */
    private val x1250 = 68.sp

    /**
     * 13x = 72.sp
     */
    private val x1300 = 72.sp
}
