/*
 * Creates the article TemptationWrapper from a Context via
 * TemptationModule.INSTANCE.provideArticleTemptationWrapper. get() resolves the Context per call
 * and the result is null-checked.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.temptation.data.datasource.TemptationWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TemptationModule_ProvideArticleTemptationWrapperFactory implements Factory<TemptationWrapper> {
  private final Provider<Context> contextProvider;

  public TemptationModule_ProvideArticleTemptationWrapperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TemptationWrapper get() {
    return provideArticleTemptationWrapper(contextProvider.get());
  }

  public static TemptationWrapper provideArticleTemptationWrapper(Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(TemptationModule.INSTANCE.provideArticleTemptationWrapper(context));
  }
}
