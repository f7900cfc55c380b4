/*
 * Provides a DraftEditionRepository built from a Moshi instance. get() resolves Moshi from its
 * provider, and the static method passes it to RepositoryModule and throws if the module returns
 * null.
 */
package nl.pellatix.edition.injection;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.repositories.edition.DraftEditionRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideDraftEditionRepositoryFactory implements Factory<DraftEditionRepository> {
  /**
   * The Moshi instance is looked up lazily, once per get() call, not at construction.
   */
  private final Provider<Moshi> moshiProvider;

  public RepositoryModule_ProvideDraftEditionRepositoryFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public DraftEditionRepository get() {
    return provideDraftEditionRepository(moshiProvider.get());
  }

  public static DraftEditionRepository provideDraftEditionRepository(Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDraftEditionRepository(moshi));
  }
}
