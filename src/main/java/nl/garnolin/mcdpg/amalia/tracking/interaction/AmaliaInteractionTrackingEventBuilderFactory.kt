/*
 * Starts every interaction event builder with the common parameters. Each create call reads the
 * tablet size from the injected hardware info, so callers pass only the origin, the name and an
 * optional screen name and scene.
 */
package nl.garnolin.mcdpg.amalia.tracking.interaction

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.util.platform.device.HardwareInfo

class AmaliaInteractionTrackingEventBuilderFactory(
    private val hardwareInfo: HardwareInfo
) {
    fun create(
        origin: AmaliaTrackingEventOrigin,
        name: AmaliaInteractionTrackingEventName,
        screenName: String? = null,
        scene: String = "default",
    ): AmaliaInteractionTrackingEventBuilder {
        return AmaliaInteractionTrackingEventBuilder(name).withDefaultParameters(
            origin = origin,
            screenName = screenName,
            isTablet = hardwareInfo.isTabletSize,
            scene = scene
        )
    }
}
