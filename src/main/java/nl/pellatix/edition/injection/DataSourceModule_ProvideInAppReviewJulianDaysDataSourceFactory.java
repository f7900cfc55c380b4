/*
 * Creates the InAppReviewJulianDaysDataSource from a SharedPreferences instance through
 * DataSourceModule. get() resolves the preferences on every call and delegates to the static
 * method, which calls the module's shared INSTANCE.
 */
package nl.pellatix.edition.injection;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.repositories.InAppReviewJulianDaysDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideInAppReviewJulianDaysDataSourceFactory implements Factory<InAppReviewJulianDaysDataSource> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DataSourceModule_ProvideInAppReviewJulianDaysDataSourceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public InAppReviewJulianDaysDataSource get() {
    return provideInAppReviewJulianDaysDataSource(sharedPreferencesProvider.get());
  }

  /**
   * Which preferences are used depends entirely on the bound SharedPreferences provider. A null
   * result from the module method raises a NullPointerException.
   */
  public static InAppReviewJulianDaysDataSource provideInAppReviewJulianDaysDataSource(
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideInAppReviewJulianDaysDataSource(sharedPreferences));
  }
}
