package nl.garnolin.mcdpg.amalia.util.kotlin.locale

public object LocaleStringParser {
    /**
     * Extract a language identifier from an Android specific locale string.
     *
     * Especially legacy android apps don't comply by BCP-47 in locale's e.g.: `en-rGB`, `fr-rCA`
     *
     * @param localeString According to BCP-47 or Android legacy locale strings, e.g.: `en-US`, `en`, `en-rGB`
     *
     * @return the 2 letter language identifier, example: `en`
     */
    public fun extractLanguageFromLocaleString(localeString: String): String {
        // Splitting on both "-" and "_" covers `en-rGB` and `en_GB`; "en-rGB" yields "en", and an
        // empty string yields "".
        return localeString.split("-").first().split("_").first().lowercase()
    }
}
