/*
 * Chooses between two control skins from the content state and installs the chosen one as the only
 * child of the container's skin slot. create returns the new skin, or null when the container
 * already shows the wanted kind. A null result therefore means the current skin stays in place.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins

import android.view.View
import android.view.ViewGroup
import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.NativeOverlayUsecase
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.ZiggoUsecase
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getProductionInfo
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState

/**
 * Picks the controls for what plays: the Ziggo skin for a Ziggo use case or a production that asks
 * for it, the default skin otherwise. A skin is only made, and put in the skin container, when the
 * container does not show that kind yet.
 */
internal object PlayerSkinFactory {

    fun create(controlsContainer: ControlsContainer, state: ContentState): PlayerSkin? {
        val usecase = state.mediaSource?.usecase
        // Either signal picks that skin: the use case type, or a playerSkin value in the
        // production info.
        val isZiggo = usecase is ZiggoUsecase ||
            state.mediaSource.getProductionInfo()?.playerSkin == ProductionInfo.PLAYER_SKIN_ZIGGO
        val current = controlsContainer.playerSkin
        if (isZiggo && current is ZiggoUsecasePlayerSkin) return null
        if (!isZiggo && current is NativeOverlayUsecasePlayerSkin) return null

        val context = controlsContainer.context
        val skin = if (isZiggo) {
            // The safe cast leaves usecase null when only the production info chose this skin.
            ZiggoUsecasePlayerSkin(context).apply { this.usecase = usecase as? ZiggoUsecase }
        } else {
            NativeOverlayUsecasePlayerSkin(context).apply { this.usecase = usecase as? NativeOverlayUsecase }
        }
        controlsContainer.binding.skinContainer.run {
            // Clearing first keeps exactly one skin view in the slot.
            removeAllViews()
            addView(skin as View, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        return skin
    }
}
