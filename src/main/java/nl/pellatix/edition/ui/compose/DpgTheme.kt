/*
 * Wraps Compose content in a MaterialTheme built from the Android context's AppCompat theme, with
 * the background replaced by the app's default background color. It also supplies search-screen
 * styles through a composition local. DpgTheme passes DefaultStylesImpl to ComposableScreen, so
 * its style type is DefaultStyles, whose only member is a default text style colored from
 * resources.
 */
package nl.pellatix.edition.ui.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.google.accompanist.themeadapter.appcompat.createAppCompatTheme
import nl.pellatix.edition.R
import nl.pellatix.edition.search.ui.BaseSearchScreen
import nl.pellatix.edition.search.ui.SearchScreenStyles
import nl.pellatix.ui.compose.ComposableScreen

object DpgTheme : ComposableScreen<DpgTheme.DefaultStyles>(DefaultStylesImpl) {

    @Composable
    fun ApplyBaseTheming(content: @Composable () -> Unit) {
        // createAppCompatTheme reads colors and typography from the current context's theme, and
        // either value may be null.
        val (colors, typography) = LocalContext.current.createAppCompatTheme()
        // Only the background is overridden. When no colors were read, the enclosing MaterialTheme
        // colors are used unchanged and the background override is not applied.
        val newColors = colors?.copy(background = colorResource(R.color.default_background_color)) ?: MaterialTheme.colors
        val newTypography = typography ?: MaterialTheme.typography

        MaterialTheme(colors = newColors, typography = newTypography) {
            // Any BaseSearchScreen composed within content reads DefaultSearchScreenStyle from
            // this local.
            CompositionLocalProvider(BaseSearchScreen.withStyle(DefaultSearchScreenStyle)) {
                content()
            }
        }
    }

    object DefaultStylesImpl : DefaultStyles

    object DefaultSearchScreenStyle : SearchScreenStyles {

        override val searchViewIconColor @Composable get() = colorResource(R.color.neutral_700)
        override val searchViewBackgroundColor @Composable get() = colorResource(andInDarkMode(R.color.neutral_200, R.color.neutral_300))

        override val placeHolderTextStyle @Composable get() = defaultTextStyleWith(
            color = colorResource(R.color.neutral_700),
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )

        override val searchViewTextColors
            /**
             * The field background and both indicator lines are transparent, so only the text and
             * cursor get color.
             */
            @Composable get() = TextFieldDefaults.textFieldColors(
                textColor = colorResource(R.color.neutral_900),
                backgroundColor = Color.Transparent,
                cursorColor = Color.DarkGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
    }

    interface DefaultStyles {
        val defaultFont
            @Composable get() = TextStyle(
                color = colorResource(R.color.default_text_color),
            )
    }
}
