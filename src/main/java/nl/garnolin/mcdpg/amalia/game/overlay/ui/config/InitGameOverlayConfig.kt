package nl.garnolin.mcdpg.amalia.game.overlay.ui.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nl.garnolin.mcdpg.amalia.game.overlay.ui.MCDPGGameOverlayId

/**
 * What the app asks to open: a game, or the latest game of a genre, before it is resolved.
 */
@Parcelize
internal data class InitGameOverlayConfig(
    val id: MCDPGGameOverlayId,
    val gigyaUserId: String?,
    val deeplinkParams: Map<String, String>,
) : Parcelable
