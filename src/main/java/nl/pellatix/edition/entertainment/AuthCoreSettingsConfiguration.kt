/*
 * Applied to the auth core settings builder, its invoke sets nothing on the builder it receives.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreSettings

internal object AuthCoreSettingsConfiguration : (AmaliaAuthCoreSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaAuthCoreSettings.Builder) {
        AmaliaAuthCoreSettings.Builder()
    }
}
