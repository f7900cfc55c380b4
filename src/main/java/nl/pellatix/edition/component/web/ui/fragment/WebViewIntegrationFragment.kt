package nl.pellatix.edition.component.web.ui.fragment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.pellatix.ui.compose.AppTheme
import nl.pellatix.ui.widget.genericviews.GenericViews

// Loading placeholder shown while the web content is not yet loaded.
internal val loadingStateContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier.background(AppTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // The Box has no size modifier, so it wraps this placeholder and paints the background
        // only within the placeholder's own bounds. The AnimatedVisibilityScope receiver lets this
        // block be passed as AnimatedVisibility content.
        GenericViews.LoadingStateArticle()
    }
}
