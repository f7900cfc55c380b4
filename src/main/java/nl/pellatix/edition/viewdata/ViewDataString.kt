/*
 * Describes view text that is resolved late against Resources: implementations supply resolve, and
 * invoke applies styling afterwards, so uppercase conversion runs on the formatted text and is
 * locale-independent.
 */
package nl.pellatix.edition.viewdata

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

@Immutable
sealed interface ViewDataString {
    fun resolve(resources: Resources): String
    val styling: StylingOptions

    fun String.applyStyling() = when (styling) {
        StylingOptions.None -> this
        StylingOptions.Uppercase -> uppercase()
    }

    operator fun invoke(resources: Resources) = resolve(resources).applyStyling()

    @Composable
    operator fun invoke(): String = invoke(resources())

    enum class StylingOptions { None, Uppercase }
}
