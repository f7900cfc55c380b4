package nl.garnolin.mcdpg.amalia.destination.games.feature.home.today

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing.amaliaPlatformSpacing

/**
 * List item that only adds the platform spacing to the today page.
 */
internal val platformSpacingItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.amaliaPlatformSpacing())
}
