package nl.garnolin.mcdpg.amalia.overlay.ui.style

import nl.garnolin.mcdpg.amalia.util.platform.device.HardwareInfo

/**
 * A factory for creating appropriate [AmaliaOverlayStyle] instances based on
 * the current hardware (specifically, whether the device is a tablet or phone).
 *
 * @property hardwareInfo Provides information about the current device hardware.
 */
class AmaliaOverlayStyleFactory(
    private val hardwareInfo: HardwareInfo
) {

    /**
     * Returns a tablet-aware [AmaliaOverlayStyle] based on the current device type.
     *
     * - On tablets, the overlay will use the style provided by [tabletStyle] (defaulting to [AmaliaOverlayTabletStyle.Modal]).
     * - On phones, it falls back to a [AmaliaOverlayStyle.BottomSheet].
     *
     * @param tabletStyle Optional override for how the overlay should appear on tablets.
     * @param isBottomSheetDraggable Only applies to phones. Whether the bottom sheet should be draggable.
     * @return An appropriate [AmaliaOverlayStyle] instance.
     */
    fun getTabletAwareStyle(
        tabletStyle: AmaliaOverlayTabletStyle = AmaliaOverlayTabletStyle.Modal,
        isBottomSheetDraggable: Boolean = true
    ): AmaliaOverlayStyle = when {
        // The tablet check runs on every call, so the result follows the current hardware state
        // rather than being fixed at construction; tabletStyle and isBottomSheetDraggable each
        // only matter on one branch.
        hardwareInfo.isTabletSize -> when(tabletStyle) {
            AmaliaOverlayTabletStyle.Modal -> AmaliaOverlayStyle.Modal
            // The inner when is exhaustive over the enum, so adding a tablet style fails to
            // compile until it is mapped here.
            AmaliaOverlayTabletStyle.Fullscreen -> AmaliaOverlayStyle.Fullscreen
        }

        else -> AmaliaOverlayStyle.BottomSheet(isDraggable = isBottomSheetDraggable)
    }
}
