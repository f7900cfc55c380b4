/*
 * Supplies an ArticleDateFormatter by calling UtilityModule.INSTANCE with no dependencies, so the
 * factory has no state.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import nl.pellatix.common.dateformatter.ArticleDateFormatter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilityModule_ProvideArticleDateFormatterFactory implements Factory<ArticleDateFormatter> {
  @Override
  public ArticleDateFormatter get() {
    return provideArticleDateFormatter();
  }

    /**
     * A null from the module throws NullPointerException. Nothing here caches, so each call asks
     * the module again.
     */
    public static ArticleDateFormatter provideArticleDateFormatter() {
        return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideArticleDateFormatter());
    }
}
