/*
 * Supplies a FeatureManager built from a Context and a Locale: get() resolves both providers,
 * Context first, and the static provideFeatureManager passes them to UtilityModule.INSTANCE and
 * rejects null.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;
import javax.inject.Provider;

import nl.pellatix.edition.ui.tabletedition.widget.FeatureManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilityModule_ProvideFeatureManagerFactory implements Factory<FeatureManager> {
  private final Provider<Context> contextProvider;

  /**
   * The Locale is injected rather than read here, so the graph's Locale binding decides which
   * locale the FeatureManager receives.
   */
  private final Provider<Locale> localeProvider;

  public UtilityModule_ProvideFeatureManagerFactory(Provider<Context> contextProvider, Provider<Locale> localeProvider) {
    this.contextProvider = contextProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public FeatureManager get() {
    // Both values are resolved per call, so every request triggers a fresh module call.
    return provideFeatureManager(contextProvider.get(), localeProvider.get());
  }

    public static FeatureManager provideFeatureManager(Context context, Locale locale) {
        return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideFeatureManager(context, locale));
    }
}
