package nl.pellatix.edition.temptation.domain.model

import com.pellatix.temptationsdk.data.model.TemptationView

/**
 * Contains paywall information after the response has been received.
 */
data class PayWall(
    val canBeDismissed: Boolean,
    val isBlocker: Boolean,
    val type: PayWallType,
    val view: TemptationView
)
