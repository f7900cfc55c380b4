/*
 * Maps a language code to a supported SDK locale, returning null when none matches.
 */
package nl.garnolin.mcdpg.amalia.model

enum class AmaliaSdkLocale(val language: String) {
    NL("nl"),
    FR("fr");

    companion object {
        fun fromLanguage(language: String): AmaliaSdkLocale? {
            return values().firstOrNull { it.language == language }
        }
    }
}
