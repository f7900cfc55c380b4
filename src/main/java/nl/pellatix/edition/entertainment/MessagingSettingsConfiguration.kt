/*
 * Applied to the messaging settings builder, its empty invoke sets no messaging options.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.messaging.AmaliaMessagingSettings

internal object MessagingSettingsConfiguration : (AmaliaMessagingSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaMessagingSettings.Builder) {}
}
