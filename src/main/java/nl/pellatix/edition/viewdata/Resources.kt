/*
 * Gives composables the current context's Resources and ties the call to configuration changes.
 * Callers therefore recompose and read new strings after a locale or theme switch.
 */
package nl.pellatix.edition.viewdata

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/**
 * The resources of the current composition; read through [LocalConfiguration] so a configuration
 * change (locale, night mode) recomposes the callers.
 */
@Composable
@ReadOnlyComposable
fun resources(): Resources {
    // The value is discarded; reading it is what subscribes the caller to configuration changes.
    LocalConfiguration.current
    return LocalContext.current.resources
}
