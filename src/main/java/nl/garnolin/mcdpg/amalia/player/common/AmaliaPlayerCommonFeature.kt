/*
 * Lists the optional feature flags that the player common settings registry can enable.
 */
package nl.garnolin.mcdpg.amalia.player.common

import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeature

/**
 * Features for the [AmaliaPlayerCommonModule].
 */
public enum class AmaliaPlayerCommonFeature : AmaliaModuleFeature {
    HlsSubtitles,
    VideoQualitySwitch,
}
