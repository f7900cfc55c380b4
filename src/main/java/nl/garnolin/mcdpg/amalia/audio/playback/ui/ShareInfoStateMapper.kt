/*
 * Returns a playable's share information only when the Share playback feature is in the injected
 * feature registry, and null otherwise.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.ui

import nl.garnolin.mcdpg.amalia.audio.playback.AmaliaAudioPlaybackFeature
import nl.garnolin.mcdpg.amalia.model.ShareInfo
import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeatureRegistry
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable

/** @suppress */
internal class ShareInfoStateMapper
    (private val featureRegistry: AmaliaModuleFeatureRegistry<AmaliaAudioPlaybackFeature>) {
        fun getCurrentShareInfo(playable: AmaliaAudioPlayable): ShareInfo? {
            // The registry is checked on every call, so a playable's shareInfo is never returned
            // without the Share feature, even if it is set.
            return if (featureRegistry.contains(AmaliaAudioPlaybackFeature.Share)) {
                playable.shareInfo
            } else {
                null
            }
        }
    }
