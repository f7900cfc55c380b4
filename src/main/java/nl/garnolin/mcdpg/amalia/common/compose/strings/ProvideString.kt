/*
 * Looks up a key's text in the StringProvider currently provided to composition.
 */
package nl.garnolin.mcdpg.amalia.common.compose.strings

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey

@Composable
fun provideString(key: StringKey): String = LocalStringProvider.current.getString(key)
