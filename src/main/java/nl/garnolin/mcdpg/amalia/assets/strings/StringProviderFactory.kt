/*
 * Picks a string provider for a locale, given directly or read from the SDK settings; each
 * provider is built once per factory and shared by all calls.
 */
package nl.garnolin.mcdpg.amalia.assets.strings

import nl.garnolin.mcdpg.amalia.assets.strings.providers.StringProviderFr
import nl.garnolin.mcdpg.amalia.assets.strings.providers.StringProviderNl
import nl.garnolin.mcdpg.amalia.model.AmaliaSdkLocale
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings

internal class StringProviderFactory {
    private val localeStringProviderNl = StringProviderNl()
    private val localeStringProviderFr = StringProviderFr()

    fun createFromSettings(settings: AmaliaSdkSettings): StringProvider =
        createFromLocale(settings.amaliaLocale)

    fun createFromLocale(locale: AmaliaSdkLocale): StringProvider =
        when (locale) {
            AmaliaSdkLocale.NL -> localeStringProviderNl
            AmaliaSdkLocale.FR -> localeStringProviderFr
        }
}
