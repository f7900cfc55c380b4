/*
 * Holds composable lambdas as vals on a single object, so each one is created once and the same
 * instance is reused wherever the push settings list or its preview refers to it.
 */
package nl.pellatix.edition.push.ui.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas used by the push settings widgets.
 */
object ComposableSingletonsPushSettingsWidgetsKt {
  // Bottom spacing item for the push settings list
  internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(52.dp))
  }

  /**
   * Renders PushSettingPagePreviewContent with no arguments.
   */
  internal val pushSettingPagePreview: @Composable () -> Unit = {
    PushSettingPagePreviewContent()
  }
}
