/*
 * Pairs alternating positions: the first opens a span, the second reports start and end, then
 * resets to unopened.
 */
package nl.pellatix.edition.feature.component.style

class TagMarker {
    private var markStart = -1
    fun mark(position: Int, marker: (Int, Int) -> Unit) = when (markStart) {
        -1 -> {
            markStart = position
        }
        else -> {
            marker(markStart, position)
            markStart = -1
        }
    }
}
