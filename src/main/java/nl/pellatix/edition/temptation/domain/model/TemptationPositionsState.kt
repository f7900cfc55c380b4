/*
 * Either no positions result, or one that wraps the TemptationResponse it came from.
 */
package nl.pellatix.edition.temptation.domain.model

sealed class TemptationPositionsState {
    data object None : TemptationPositionsState()
    data class Available(val response: TemptationResponse) : TemptationPositionsState()
}
