package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.push.provider.AmaliaPushProviderSettings

/**
 * Configuration hook for the push provider settings builder that returns without setting anything
 * on it.
 */
private object AmaliaConfigurationConfigure26 : (AmaliaPushProviderSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaPushProviderSettings.Builder) = Unit
}
