/*
 * Contributes EmbedWebViewViewModel's fully qualified class name to Hilt's view-model key set in
 * the activity-retained component. Hilt finds view models by these keys, so the string must equal
 * the class name exactly.
 */
package nl.pellatix.edition.embed.webview.ui;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EmbedWebViewViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "nl.pellatix.edition.embed.webview.ui.EmbedWebViewViewModel";
  }
}
