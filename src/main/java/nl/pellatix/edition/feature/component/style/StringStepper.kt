/*
 * Hands a callback each remaining suffix and an advance function; every call must advance, or the
 * walk repeats.
 */
package nl.pellatix.edition.feature.component.style

class StringStepper(
    private val value: String,
) {
    fun walk(
        step: (String, (Int) -> Unit) -> Unit,
    ) {
        var offset = 0
        while (offset < value.length) {
            val substring = value.substring(offset)
            step(substring) { offset += it }
        }
    }
}
