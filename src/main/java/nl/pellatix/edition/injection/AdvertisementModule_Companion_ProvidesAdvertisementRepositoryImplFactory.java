/*
 * Supplies an AdvertisementRepositoryImpl from a Context and an AdvertisementConfigRepository.
 * get() resolves both providers on every call and passes them to the module's Companion, so this
 * factory itself returns a newly built repository each time unless an outer scope wraps it.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.advertisement.data.AdvertisementConfigRepository;
import nl.pellatix.edition.integration.AdvertisementRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvertisementModule_Companion_ProvidesAdvertisementRepositoryImplFactory implements Factory<AdvertisementRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AdvertisementConfigRepository> advertisementConfigRepositoryProvider;

  public AdvertisementModule_Companion_ProvidesAdvertisementRepositoryImplFactory(Provider<Context> contextProvider, Provider<AdvertisementConfigRepository> advertisementConfigRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.advertisementConfigRepositoryProvider = advertisementConfigRepositoryProvider;
  }

  @Override
  public AdvertisementRepositoryImpl get() {
    // The context is resolved before the config repository; both are required arguments, with no
    // fallback when either provider fails.
    return providesAdvertisementRepositoryImpl(contextProvider.get(), advertisementConfigRepositoryProvider.get());
  }

  public static AdvertisementRepositoryImpl providesAdvertisementRepositoryImpl(Context context,
      AdvertisementConfigRepository advertisementConfigRepository) {
    // A null repository from the Companion method causes a NullPointerException here, so injection
    // sites always receive a non-null instance.
    return Preconditions.checkNotNullFromProvides(AdvertisementModule.Companion.providesAdvertisementRepositoryImpl(context, advertisementConfigRepository));
  }
}
