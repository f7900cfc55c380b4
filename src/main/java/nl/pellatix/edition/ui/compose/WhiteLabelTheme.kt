package nl.pellatix.edition.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import nl.pellatix.edition.search.ui.BaseSearchScreen
import nl.pellatix.edition.ui.editionarchive.EditionArchiveScreens

object WhiteLabelTheme {

    // Apply this in a custom activity like so:
    // setContent {
    //      WhiteLabelTheme.ApplyTheme {
    //          YourScreen()
    //      }
    // }
    @Composable
    fun ApplyTheme(content: @Composable () -> Unit) {
        // Base theming is the outermost layer, so the style overrides below are provided inside it
        // and the content sees both.
        DpgTheme.ApplyBaseTheming {
            ProvideStyleOverrides {
                content()
            }
        }
    }

    @Composable
    fun ProvideStyleOverrides(content: @Composable () -> Unit) {
        // Each withStyle call yields a provided value, and both are applied in one provider, so
        // every archive or search screen composed inside content picks up these styles.
        CompositionLocalProvider(
            EditionArchiveScreens.withStyle(LibelleArchiveStyles),
            BaseSearchScreen.withStyle(LibelleSearchScreenStyles)
        ) {
            content()
        }
    }
}
