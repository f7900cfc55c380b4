/*
 * Describes a toolbar as immutable data: a required content plus navigation, actions, an underline
 * decoration and a background color, where every part except content defaults to none or
 * transparent.
 */
package nl.pellatix.edition.component.toolbar.ui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import nl.pellatix.edition.viewdata.ViewDataColor

/**
 * Only content lacks a default, so every toolbar must name an image or a title.
 */
data class ToolbarViewData(
    val toolbarNavigation: ToolbarNavigation = ToolbarNavigation.None,
    val content: Content,
    val actions: Actions = Actions.None,
    val decoration: Decoration = Decoration.None,
    val backgroundColor: Color = Color.Transparent,
) {
    sealed class Actions {
        data object None : Actions()
        data class Icons(val actions: List<ToolbarAction>) : Actions() {
            /**
             * Wraps a single action in a one-element list.
             */
            constructor(action: ToolbarAction) : this(listOf(action))
        }

        /**
         * Lets the caller supply its own composable in place of an icon list.
         */
        data class Custom(val composable: @Composable () -> Unit) : Actions()
    }

    enum class ToolbarAction {
        Bookmark,
        Profile,
        Share,
        Unbookmark
    }

    sealed class Content {
        data class Image(@DrawableRes val drawable: Int) : Content()
        data class Title(val text: AnnotatedString) : Content() {
            /**
             * Wraps plain text in an AnnotatedString that carries no styling.
             */
            constructor(text: String) : this(AnnotatedString(text))
        }
    }

    sealed class Decoration {
        data object None : Decoration()
        /**
         * All three fields default to null, so Underline() carries no values of its own.
         */
        data class Underline(
            val padding: Dp? = null,
            val color: ViewDataColor? = null,
            val height: Dp? = null,
        ) : Decoration()
    }

    enum class ToolbarNavigation {
        None,
        Back,
        Close,
        Search
    }
}
