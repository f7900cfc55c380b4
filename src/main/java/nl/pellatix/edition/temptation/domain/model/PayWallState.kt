/*
 * Either no paywall, or the paywalls to show together with the response they came from.
 */
package nl.pellatix.edition.temptation.domain.model

sealed class PayWallState {
    data object None : PayWallState()

    data class Available(
        val payWalls: List<PayWall>,
        val temptationResponse: TemptationResponse
    ) : PayWallState()
}
