/*
 * Injects the single field of an ArticleDetailFragment, its AppFeature. It reads the provider
 * given at construction and assigns the value through a static setter that can also be used
 * directly.
 */
package nl.pellatix.edition.ui.articledetail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import nl.pellatix.common.AppFeature;

@QualifierMetadata
@DaggerGenerated
public final class ArticleDetailFragment_MembersInjector implements MembersInjector<ArticleDetailFragment> {
  private final Provider<AppFeature> appFeatureProvider;

  public ArticleDetailFragment_MembersInjector(Provider<AppFeature> appFeatureProvider) {
    this.appFeatureProvider = appFeatureProvider;
  }

  @Override
  public void injectMembers(ArticleDetailFragment instance) {

    // The provider is read fresh on every injection, so a second call on the same fragment
    // overwrites the field.
    injectAppFeature(instance, appFeatureProvider.get());
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.articledetail.ArticleDetailFragment.appFeature")
  public static void injectAppFeature(ArticleDetailFragment instance, AppFeature appFeature) {
    instance.appFeature = appFeature;
  }
}
