package nl.garnolin.mcdpg.amalia.game.overlay.ui.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A resolved game to show in the overlay, for one play session.
 */
@Parcelize
internal data class GameOverlayConfig(
    val gameId: String,
    val sessionId: String,
    val isLandscape: Boolean,
    val gigyaUserId: String?,
    val deeplinkParams: Map<String, String>,
) : Parcelable
