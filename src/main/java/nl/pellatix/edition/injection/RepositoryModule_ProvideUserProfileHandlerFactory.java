/*
 * Assembles a UserProfileHandler from a Context, a UserProfileConfigRepository and a blocking user
 * id use case. get() resolves the three providers and hands them to the static
 * provideUserProfileHandler, which delegates to RepositoryModule.INSTANCE. The config repository
 * it receives is whatever its provider yields.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.identity.domain.usecase.GetUserIdBlockingUseCase;
import nl.pellatix.edition.integration.UserProfileHandler;
import nl.pellatix.edition.repositories.UserProfileConfigRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideUserProfileHandlerFactory implements Factory<UserProfileHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<UserProfileConfigRepository> userProfileConfigRepositoryProvider;

  private final Provider<GetUserIdBlockingUseCase> getUserIdBlockingUseCaseProvider;

  /**
   * Providers are stored unresolved, so none of the three dependencies is created until get()
   * runs.
   */
  public RepositoryModule_ProvideUserProfileHandlerFactory(Provider<Context> contextProvider, Provider<UserProfileConfigRepository> userProfileConfigRepositoryProvider, Provider<GetUserIdBlockingUseCase> getUserIdBlockingUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.userProfileConfigRepositoryProvider = userProfileConfigRepositoryProvider;
    this.getUserIdBlockingUseCaseProvider = getUserIdBlockingUseCaseProvider;
  }

  @Override
  public UserProfileHandler get() {
    // Resolves context, then config repository, then the use case, once per call. The module is
    // asked for a handler every time.
    return provideUserProfileHandler(contextProvider.get(), userProfileConfigRepositoryProvider.get(), getUserIdBlockingUseCaseProvider.get());
  }

  public static UserProfileHandler provideUserProfileHandler(Context context,
      UserProfileConfigRepository userProfileConfigRepository,
      GetUserIdBlockingUseCase getUserIdBlockingUseCase) {
    // A null handler from the module is rejected with a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserProfileHandler(context, userProfileConfigRepository, getUserIdBlockingUseCase));
  }
}
