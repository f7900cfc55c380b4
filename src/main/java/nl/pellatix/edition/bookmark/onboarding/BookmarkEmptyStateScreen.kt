/*
 * Renders two placeholder states of the bookmarks screen: an empty-list message, and a login
 * prompt with icon, header, title and login button. Both wrap their content in BookmarkBox, which
 * restricts width, adds 40 dp side padding and centres the content.
 */
package nl.pellatix.edition.bookmark.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.bookmark.onboarding.styles.BookmarkOnboardingStyles
import nl.pellatix.edition.feature.bookmark.R
import nl.pellatix.edition.feature.component.style.markdown
import nl.pellatix.edition.ui.components.button.PrimaryButton
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.ui.icon.dpg

/**
 * Shows only a centred header, with the same 40 dp bottom spacing used under the title in the
 * login variant.
 */
@Composable
fun BookmarksEmptyContent() {
    BookmarkBox {
        Text(
            text = stringResource(R.string.Bookmarks_emptyState_header),
            modifier = Modifier.padding(bottom = 40.dp),
            textAlign = TextAlign.Center,
            style = BookmarkOnboardingStyles.titleTextStyle,
        )
    }
}

/**
 * Holds no login state; onLoginClick is only passed on to the button, so the caller decides what a
 * click does.
 */
@Composable
fun BookmarksLoginRequiredContent(onLoginClick: () -> Unit) {
    BookmarkBox {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BookmarkingIcon()
            // The header text goes through markdown() before display, unlike the title, and sets
            // no textAlign.
            Text(
                text = stringResource(R.string.Bookmarks_onboarding_header).markdown(),
                modifier = Modifier.padding(bottom = 16.dp),
                style = BookmarkOnboardingStyles.labelTextStyle,
            )
            Text(
                text = stringResource(R.string.Bookmarks_onboarding_title),
                modifier = Modifier.padding(bottom = 40.dp),
                textAlign = TextAlign.Center,
                style = BookmarkOnboardingStyles.titleTextStyle,
            )
            PrimaryButton(
                text = stringResource(id = R.string.Bookmarks_onboarding_loginButtonTitle),
                onClick = onLoginClick
            )
        }
    }
}

@Composable
private fun BookmarkBox(content: @Composable BoxScope.() -> Unit) {
    // restrictedContentWidth(false) comes before padding, so the 40 dp side padding falls inside
    // the restricted width.
    Box(
        modifier = Modifier
            .restrictedContentWidth(false)
            .padding(horizontal = 40.dp),
        contentAlignment = Alignment.Center,
        content = content,
    )
}

/**
 * Takes a modifier so callers can position it; the 40 dp bottom gap is built in.
 */
@Composable
fun BookmarkingIcon(
    modifier: Modifier = Modifier,
) {
    // Padding comes before size and background, so the 120 dp circle sits above a transparent 40
    // dp gap instead of covering it.
    Box(
        modifier = modifier
            .padding(bottom = 40.dp)
            .size(size = 120.dp)
            .background(
                color = BookmarkOnboardingStyles.topIconBackgroundColor,
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // A null contentDescription marks the icon as decorative for accessibility; the 48 dp
        // glyph is centred in the 120 dp circle.
        Icon(
            painter = painterResource(Icons.dpg.bookmark_filled),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = BookmarkOnboardingStyles.topIconTintColor,
        )
    }
}
