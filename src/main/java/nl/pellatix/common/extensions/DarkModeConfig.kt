package nl.pellatix.common.extensions

/**
 * Mutable process-wide dark-mode settings read by isDarkModeEnabled. A non-null override takes
 * precedence.
 */
internal object DarkModeConfig {
    var isDarkModeEnabled: Boolean = false
    var darkModeOverride: Boolean? = null
}
