/*
 * Contributes the fully qualified ArticleViewModel class name to the HiltViewModelMap.KeySet
 * string set of the activity-retained component, which lists that view model among the ones the
 * view-model lookup can create.
 */
package nl.pellatix.edition.article.presentation;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ArticleViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "nl.pellatix.edition.article.presentation.ArticleViewModel";
  }
}
