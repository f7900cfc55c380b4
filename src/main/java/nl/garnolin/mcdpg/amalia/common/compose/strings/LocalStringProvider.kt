/*
 * Supplies the StringProvider that composables read strings from; unless another value is provided
 * higher in the tree, it is one created for the NL locale.
 */
package nl.garnolin.mcdpg.amalia.common.compose.strings

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.assets.strings.StringProviderFactory
import nl.garnolin.mcdpg.amalia.model.AmaliaSdkLocale

val LocalStringProvider: ProvidableCompositionLocal<StringProvider> =
    staticCompositionLocalOf { StringProviderFactory().createFromLocale(AmaliaSdkLocale.NL) }
