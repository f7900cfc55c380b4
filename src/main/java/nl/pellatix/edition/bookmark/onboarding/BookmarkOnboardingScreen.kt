/*
 * Shows a full-screen bookmark onboarding overlay that fades in and circularly reveals over a
 * caller-supplied background view with a dark scrim on top. BookmarkOnboardingScreen handles
 * visibility, dismissal and animation, while OnboardingContent lays out the icon, texts and
 * buttons and picks the buttons by login state. Every user action goes out through the
 * onLoginClick and onCloseClick callbacks. The only state kept here is the remembered reveal
 * origin.
 */
package nl.pellatix.edition.bookmark.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.bookmark.onboarding.styles.BookmarkOnboardingStyles
import nl.pellatix.edition.feature.bookmark.R
import nl.pellatix.edition.feature.component.style.markdown
import nl.pellatix.edition.ui.components.button.PrimaryButton
import nl.pellatix.edition.ui.components.button.SecondaryButton
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.ui.compose.decoration.circularReveal

@Composable
fun BookmarkOnboardingScreen(
    visible: Boolean,
    isUserLogin: Boolean,
    backgroundBlurView: @Composable () -> Unit,
    onLoginClick: () -> Unit,
    onCloseClick: () -> Unit,
) {

    // Remembered once and never written in this file, so every reveal starts from the same origin.
    val transitionState = remember { mutableStateOf(Offset(0.85f, 0.08f)) }

    // The back handler exists only while the overlay is visible, so a back press closes the
    // overlay instead of going to the screen beneath it.
    if(visible){
        BackHandler {
            onCloseClick()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .conditional(visible){
                // The interaction source is remembered and indication is null, so a tap on the
                // overlay shows no ripple. Taps that no button handles fall through to this click
                // handler and close the overlay.
                val interactionSource = remember { MutableInteractionSource() }
                clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onCloseClick() }
                )
            }
            .circularReveal(visible = visible, revealFrom = transitionState.value, durationMilliseconds = 300)
    ) {

        // The 300 ms fade uses the same duration as the circular reveal, so both animations finish
        // together in either direction.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(
                animationSpec = tween(durationMillis = 300)),
            exit = fadeOut(
                animationSpec = tween(durationMillis = 300))) {
            // The background view is drawn first and the 75% black box is drawn over it, which
            // keeps the text readable on any background. OnboardingContent comes after this box,
            // so it sits on top of both.
            Box(modifier = Modifier.fillMaxSize()) {
                // Blur Background
                backgroundBlurView()

                // Overlay
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Black.copy(alpha = 0.75f)))
            }

            // Content
            OnboardingContent(isUserLogin, onLoginClick, onCloseClick)
        }

    }

}

@Composable
private fun OnboardingContent(isUserLogin: Boolean, onLoginClick:() -> Unit, onCloseClick: () -> Unit) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 40.dp)
            .statusBarsPadding()
    ) {

        // Weight 1f gives this box all the height the button column leaves free, so the text block
        // is centred in the space above the buttons.
        Box(modifier = Modifier
            .weight(1f),
            contentAlignment = Alignment.Center){
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ){

                BookmarkingIcon()

                // The header string gets labelTextModifier from the BookmarkOnboardingStyles
                // scope, and the result is then converted with markdown.
                Text(
                    text = with(BookmarkOnboardingStyles) { stringResource(id = R.string.Bookmarks_onboarding_header).labelTextModifier() }.markdown(),
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = BookmarkOnboardingStyles.textColorOnScrim,
                    style = BookmarkOnboardingStyles.labelTextStyle,
                )
                Text(
                    text = stringResource(id = R.string.Bookmarks_onboarding_title),
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = BookmarkOnboardingStyles.textColorOnScrim,
                    textAlign = TextAlign.Center,
                    style = BookmarkOnboardingStyles.titleTextStyle,
                )
                Text(
                    text = stringResource(id = R.string.Bookmarks_onboarding_subtitle),
                    color = BookmarkOnboardingStyles.textColorOnScrim,
                    textAlign = TextAlign.Center,
                    style = BookmarkOnboardingStyles.descriptionTextStyle,
                )
            }
        }

        // The buttons are kept clear of the system bars and navigation bar and get 64 dp of extra
        // bottom space.
        Column(
            modifier = Modifier
                .systemBarsPadding()
                .navigationBarsPadding()
                .padding(bottom = 64.dp),
        ){

            // A logged-in user sees only a close button. Otherwise, a login button appears above a
            // secondary close button, separated by 16 dp of padding.
            when(isUserLogin){
                true -> {
                    PrimaryButton(text = stringResource(id = R.string.Bookmarks_onboarding_closeButtonTitle),
                        onClick = { onCloseClick() })
                }
                false -> {
                    PrimaryButton(
                        modifier = Modifier.padding(bottom = 16.dp),
                        text = stringResource(id = R.string.Bookmarks_onboarding_loginButtonTitle)
                    ) { onLoginClick() }

                    SecondaryButton(text = stringResource(id = R.string.Bookmarks_onboarding_closeButtonTitle)){ onCloseClick() }
                }
            }
        }
    }
}
