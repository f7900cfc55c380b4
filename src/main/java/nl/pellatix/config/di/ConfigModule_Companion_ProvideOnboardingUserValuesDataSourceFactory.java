/*
 * Dagger factory for OnboardingUserValuesDataSource that needs no dependencies, so it has no
 * fields or constructor arguments.
 */
package nl.pellatix.config.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import nl.pellatix.config.onboarding.OnboardingUserValuesDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigModule_Companion_ProvideOnboardingUserValuesDataSourceFactory implements Factory<OnboardingUserValuesDataSource> {
  @Override
  public OnboardingUserValuesDataSource get() {
    // Each call runs the module method again, nothing here holds the created source between calls,
    // and a null result throws.
    return provideOnboardingUserValuesDataSource();
  }

  public static OnboardingUserValuesDataSource provideOnboardingUserValuesDataSource() {
    return Preconditions.checkNotNullFromProvides(ConfigModule.Companion.provideOnboardingUserValuesDataSource());
  }
}
