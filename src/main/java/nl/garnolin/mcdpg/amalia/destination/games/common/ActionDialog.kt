/*
 * Builds a themed modal dialog with a title, a message and one call-to-action button, plus an
 * optional close button. ActionDialog sets how the dialog can be dismissed and hosts everything in
 * a BasicAlertDialog. Inside a Box, AlertDialogContent draws the card from the current
 * LocalThemeData, and CloseButton is layered over it. ActionDialogCtaButton picks the button
 * variant. The close button and every dismissal request call the same onDismiss callback.
 */
package nl.garnolin.mcdpg.amalia.destination.games.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import nl.garnolin.mcdpg.amalia.destination.games.common.ctabutton.IconCtaButton
import nl.garnolin.mcdpg.amalia.destination.games.common.ctabutton.TextCtaButton
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.button.ButtonThemeData

@Composable
fun ActionDialog(
    title: String,
    message: String,
    ctaText: String,
    onCtaClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    ctaIcon: ImageVector? = null,
    isCloseButtonVisible: Boolean = false,
    dismissOnClickOutside: Boolean = false,
    dismissOnBackPress: Boolean = true,
) {
    // By default, tapping outside keeps the dialog open and the back key asks to close it. Either
    // way, only onDismiss is called, so the dialog stays visible until the caller stops composing
    // it.
    val properties = DialogProperties(
        dismissOnClickOutside = dismissOnClickOutside,
        dismissOnBackPress = dismissOnBackPress,
    )


    // The caller's modifier goes to the inner Box rather than here. This modifier only carries the
    // dialog's test tag.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .semantics {
                // Exposes the test tags below as resource ids, so UI automation outside Compose
                // can locate the dialog, its button and its close button.
                testTagsAsResourceId = true
            }.testTag("ActionDialog"),
        properties = properties,
    ) {
        // Box draws its children in order, so CloseButton, composed second, sits on top of the
        // card at its top-start corner.
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            AlertDialogContent(
                title = title,
                message = message,
                ctaIcon = ctaIcon,
                ctaText = ctaText,
                onCtaClick = onCtaClick,
            )
            CloseButton(isCloseButtonVisible, onDismiss)
        }
    }
}

@Composable
private fun AlertDialogContent(
    title: String,
    message: String,
    ctaIcon: ImageVector?,
    ctaText: String,
    onCtaClick: () -> Unit,
) {
    val material = LocalThemeData.current.material
    val dialog = LocalThemeData.current.dialog

    // Order matters here. Clipping before the background gives the fill rounded corners, and
    // padding after the background keeps the inner space coloured.
    val modifier = Modifier
        .clip(RoundedCornerShape(10.dp))
        .background(material.colors.background)
        .fillMaxWidth()
        .padding(vertical = 40.dp)
        .padding(horizontal = 20.dp)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo and its 20dp gap appear only when the theme supplies a logo resource. The image
        // is tinted with the theme's logo colour and has no content description.
        if (dialog.icons.logo != null) {
            Image(
                painter = painterResource(id = dialog.icons.logo),
                null, Modifier
                    .height(30.dp), colorFilter = ColorFilter.tint(dialog.colors.logo)
            )
            Spacer(Modifier.height(20.dp))
        }

        Text(
            text = title,
            style = dialog.textStyles.title,
        )
        Spacer(Modifier.height(10.dp))
        Text(
            text = message,
            style = dialog.textStyles.message,
        )
        Spacer(Modifier.height(30.dp))
        ActionDialogCtaButton(
            ctaIcon = ctaIcon,
            ctaText = ctaText,
            buttonThemeData = dialog.button,
            onCtaClick = onCtaClick,
            modifier = Modifier
                .testTag("ActionDialogCtaButton"),
        )
    }
}

@Composable
private fun CloseButton(
    isCloseButtonVisible: Boolean,
    onDismiss: () -> Unit,
) {
    // When false, nothing is composed, so the user can close the dialog only by back press or
    // outside tap where enabled, or through whatever onCtaClick does.
    if (isCloseButtonVisible) {
        IconButton(
            onClick = onDismiss,
            modifier = Modifier
                .testTag("ActionDialogCloseButton"),
            content = {
                Text("X")
            },
        )
    }
}

@Composable
private fun ActionDialogCtaButton(
    ctaIcon: ImageVector?,
    ctaText: String,
    buttonThemeData: ButtonThemeData,
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A non-null icon selects the icon-and-text button; null falls back to the text-only button.
    // Both get the same theme, click handler and test-tagged modifier.
    if (ctaIcon != null) {
        IconCtaButton(
            text = ctaText,
            icon = ctaIcon,
            buttonThemeData = buttonThemeData,
            onClick = onCtaClick,
            modifier = modifier,
        )
    } else {
        TextCtaButton(
            text = ctaText,
            buttonThemeData = buttonThemeData,
            onClick = onCtaClick,
            modifier = modifier,
        )
    }
}
