/*
 * Builds a ServiceMenuDataSource from an Android Context and an AppFeature through
 * DataSourceModule. get() asks the context provider first and the feature provider second,
 * following Java's left-to-right argument order. The static method then calls the module and turns
 * a null result into a NullPointerException.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.common.AppFeature;
import nl.pellatix.edition.repositories.servicemenu.ServiceMenuDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideServiceMenuDataSourceFactory implements Factory<ServiceMenuDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<AppFeature> appFeatureProvider;

  public DataSourceModule_ProvideServiceMenuDataSourceFactory(Provider<Context> contextProvider,
      Provider<AppFeature> appFeatureProvider) {
    this.contextProvider = contextProvider;
    this.appFeatureProvider = appFeatureProvider;
  }

  @Override
  public ServiceMenuDataSource get() {
    return provideServiceMenuDataSource(contextProvider.get(), appFeatureProvider.get());
  }

  /**
   * Takes already-resolved values, so other wiring can call it with its own Context and
   * AppFeature.
   */
  public static ServiceMenuDataSource provideServiceMenuDataSource(Context context,
      AppFeature appFeature) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.provideServiceMenuDataSource(context, appFeature));
  }
}
