/*
 * Plain look data for the push banner, filled by EditionPushBannerViewDataMapper. Message.text is
 * its one optional field, a composable lambda so the text is built during composition.
 */
package nl.pellatix.edition.edition.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import nl.pellatix.edition.viewdata.ViewDataColor

/**
 * The look of the edition's push banner: its border, its message and its open button.
 */
data class EditionPushBannerViewData(
    val pushBannerBoarderColor: ViewDataColor,
    val message: Message,
    val button: Button,
) {
    /** The message; without a text the banner shows the default push title and description. */
    data class Message(
        val text: (@Composable () -> String)?,
        val textColor: ViewDataColor,
        val style: TextStyle,
    )

    /**
     * Outline colour and corner shape of the open button, plus its label colour and text style.
     */
    data class Button(
        val borderColor: ViewDataColor,
        val shape: Shape,
        val textColor: ViewDataColor,
        val style: TextStyle,
    )
}
