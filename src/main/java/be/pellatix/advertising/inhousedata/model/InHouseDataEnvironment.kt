/*
 * Selects which profile API host the in-house data code talks to. Each enum value maps to one
 * fixed host, and `from` turns a configuration string into one of the two environments.
 */
package be.pellatix.advertising.inhousedata.model

enum class InHouseDataEnvironment {
    PRODUCTION,
    ACCEPTANCE;

    fun host(): String {
        return when (this) {
            PRODUCTION -> "https://profile-public-api.data.example"
            ACCEPTANCE -> "https://profile-public-api-test.data.example"
        }
    }

    companion object {
        fun from(string: String): InHouseDataEnvironment {
            return when (string.lowercase()) {
                "production" -> PRODUCTION
                "acceptance" -> ACCEPTANCE
                else -> {
                    // The match ignores case, so "Production" gives PRODUCTION, but any other
                    // text, such as "prod" or an empty string, falls back to ACCEPTANCE rather
                    // than failing.
                    ACCEPTANCE
                }
            }
        }
    }
}
