package nl.garnolin.mcdpg.amalia.network.environment

import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkSettings

/**
 * Maps the configured environments to backend base URLs. apiEnvironment picks the mcWorld and
 * mcGames hosts, and adsEnvironment picks the advertising and tts hosts. Each of these is computed
 * lazily on first read and then cached, so the settings are only read at that first access.
 */
internal class EnvironmentProvider(settings: AmaliaNetworkSettings) {

    val mcWorld: String by lazy {
        // The when has no else branch, so every AmaliaEnvironment value must be handled here and
        // in each property below.
        when (settings.apiEnvironment) {
            AmaliaEnvironment.Production -> "https://api.videohub.example"
            AmaliaEnvironment.Acceptance -> "https://api-preview.videohub.example"
        }
    }

    val mcGames: String by lazy {
        when (settings.apiEnvironment) {
            AmaliaEnvironment.Production -> "https://api.playhub.example"
            AmaliaEnvironment.Acceptance -> "https://api.playhub-preview.example"
        }
    }

    val advertising: String by lazy {
        when (settings.adsEnvironment) {
            AmaliaEnvironment.Production -> "https://advertising-module.api.contentcloud.example"
            AmaliaEnvironment.Acceptance -> "https://advertising-module-nonprod.api.contentcloud.example"
        }
    }

    private val tts: String by lazy {
        // Keyed on adsEnvironment like advertising, not on apiEnvironment.
        when (settings.adsEnvironment) {
            AmaliaEnvironment.Production -> "https://tts.api.contentcloud.example"
            AmaliaEnvironment.Acceptance -> "https://tts-test.api.contentcloud.example"
        }
    }

    /**
     * Fixed for every environment.
     */
    val omny = "https://omny.fm/api/orgs"
}
