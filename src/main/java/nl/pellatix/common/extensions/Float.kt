package nl.pellatix.common.extensions

/**
 * Checks whether a float is between a before added value and width
 */
fun Float.between(before: Float, width: Float): Boolean {
    // Both ends are inclusive: 5f.between(2f, 3f) is true.
    val after = before + width
    return this in before..after
}
