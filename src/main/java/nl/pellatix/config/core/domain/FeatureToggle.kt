/*
 * Models feature toggles as a sealed hierarchy. Every variant carries the shared enabled flag,
 * config name, display name and optional description, and most add settings of their own. Because
 * the class is sealed, a when over its subtypes can be exhaustive without an else branch.
 */
package nl.pellatix.config.core.domain

sealed class FeatureToggle(
    open val enabled: Boolean,
    open val configName: String,
    open val name: String,
    open val description: String?
) {

    /**
     * Only this variant defaults description to null, so it can be built without one.
     */
    data class Simple(
        override val enabled: Boolean,
        override val configName: String,
        override val name: String,
        override val description: String? = null,
    ) : FeatureToggle(enabled, configName, name, description)

    data class WebContent(
        override val enabled: Boolean,
        override val configName: String,
        override val name: String,
        override val description: String?,
        val extraJsCode: String,
        val socialMediaRedirection: List<String>,
        val login: String?,
        val password: String?
    ) : FeatureToggle(enabled, configName, name, description)

    /**
     * itemDecorationAlpha is passed through as given; no range is checked here.
     */
    data class ReadHistory(
        override val enabled: Boolean,
        override val configName: String,
        override val name: String,
        override val description: String?,
        val itemDecorationAlpha: Float
    ) : FeatureToggle(enabled, configName, name, description)

    data class Bookmarking(
        override val enabled: Boolean,
        override val configName: String,
        override val name: String,
        override val description: String?,
        val loginRequired: Boolean,
    ) : FeatureToggle(enabled, configName, name, description)

    data class DebugMenu(
        override val enabled: Boolean,
        override val configName: String,
        override val name: String,
        override val description: String?,
        val emails: List<String>
    ) : FeatureToggle(enabled, configName, name, description) {
        /**
         * Returns true if the toggle is on for everyone, or if the exact, case-sensitive email is
         * in the list. With enabled false and an empty list, every email, and null, gives false.
         * Because emails holds non-null strings, null only passes when enabled is true.
         */
        fun isEnabled(email: String?): Boolean {
            return enabled || emails.contains(email)
        }
    }

    /**
     * Adds two independent startup flags on top of the shared fields.
     */
    data class Tracking(
        override val enabled: Boolean,
        override val configName: String,
        override val name: String,
        override val description: String?,
        val initOptionClearCache: Boolean,
        val initOptionShipped: Boolean,
    ) : FeatureToggle(enabled, configName, name, description)
}
