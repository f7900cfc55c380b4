/*
 * Builds ObserveSelectedMobileEditionUseCase objects from five dependencies: the mobile edition
 * repository, the paywall repository, the auth repository, the read-history repository, and a
 * mapper from mobile editions to read-history keys. The five providers are stored in fields that
 * the constructor sets once. Each get() call resolves all five and passes them to newInstance,
 * which calls the use case constructor. The public constructor, create() and newInstance() all
 * take these dependencies in the same fixed order.
 */
package nl.pellatix.edition.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.domain.mapper.MobileEditionToReadHistoryKeysMapper;
import nl.pellatix.edition.domain.repository.MobileEditionRepository;
import nl.pellatix.edition.domaindata.readhistory.domain.ReadHistoryRepository;
import nl.pellatix.edition.identity.domain.repository.AuthRepository;
import nl.pellatix.edition.temptation.domain.repository.PayWallRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveSelectedMobileEditionUseCase_Factory implements Factory<ObserveSelectedMobileEditionUseCase> {
  // There is one provider per constructor parameter, and none of them is resolved until get()
  // runs.
  private final Provider<MobileEditionRepository> mobileEditionRepositoryProvider;

  private final Provider<PayWallRepository> payWallRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ReadHistoryRepository> readHistoryRepositoryProvider;

  private final Provider<MobileEditionToReadHistoryKeysMapper> mobileEditionToReadHistoryKeysMapperProvider;

  // The parameter order here must line up with the order in create() and newInstance().
  public ObserveSelectedMobileEditionUseCase_Factory(
      Provider<MobileEditionRepository> mobileEditionRepositoryProvider,
      Provider<PayWallRepository> payWallRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ReadHistoryRepository> readHistoryRepositoryProvider,
      Provider<MobileEditionToReadHistoryKeysMapper> mobileEditionToReadHistoryKeysMapperProvider) {
    this.mobileEditionRepositoryProvider = mobileEditionRepositoryProvider;
    this.payWallRepositoryProvider = payWallRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.readHistoryRepositoryProvider = readHistoryRepositoryProvider;
    this.mobileEditionToReadHistoryKeysMapperProvider = mobileEditionToReadHistoryKeysMapperProvider;
  }

  @Override
  public ObserveSelectedMobileEditionUseCase get() {
    // Resolves the five providers left to right on every call and builds a new use case. If any
    // provider throws, no use case is created and the exception reaches the caller.
    return newInstance(mobileEditionRepositoryProvider.get(), payWallRepositoryProvider.get(), authRepositoryProvider.get(), readHistoryRepositoryProvider.get(), mobileEditionToReadHistoryKeysMapperProvider.get());
  }

  public static ObserveSelectedMobileEditionUseCase_Factory create(
      Provider<MobileEditionRepository> mobileEditionRepositoryProvider,
      Provider<PayWallRepository> payWallRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ReadHistoryRepository> readHistoryRepositoryProvider,
      Provider<MobileEditionToReadHistoryKeysMapper> mobileEditionToReadHistoryKeysMapperProvider) {
    // Passes the providers straight through in the order received.
    return new ObserveSelectedMobileEditionUseCase_Factory(mobileEditionRepositoryProvider, payWallRepositoryProvider, authRepositoryProvider, readHistoryRepositoryProvider, mobileEditionToReadHistoryKeysMapperProvider);
  }

  // Code that already holds all five resolved dependencies can build the use case here without
  // providers.
  public static ObserveSelectedMobileEditionUseCase newInstance(
      MobileEditionRepository mobileEditionRepository, PayWallRepository payWallRepository,
      AuthRepository authRepository, ReadHistoryRepository readHistoryRepository,
      MobileEditionToReadHistoryKeysMapper mobileEditionToReadHistoryKeysMapper) {
    return new ObserveSelectedMobileEditionUseCase(mobileEditionRepository, payWallRepository, authRepository, readHistoryRepository, mobileEditionToReadHistoryKeysMapper);
  }
}
