/*
 * Produces an EomRepository from an EditionFileSystem and a MobileEditionToArchiveMapper. get()
 * resolves both through their providers and passes them to RepositoryModule via the static method,
 * which refuses a null result. The factory keeps only providers, so each get() repeats both
 * lookups and the module call.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.domain.eom.archive.repository.EomRepository;
import nl.pellatix.edition.data.eom.archive.MobileEditionToArchiveMapper;
import nl.pellatix.edition.repositories.article.EditionFileSystem;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideEomRepositoryFactory implements Factory<EomRepository> {
  private final Provider<EditionFileSystem> editionFileSystemProvider;
  private final Provider<MobileEditionToArchiveMapper> mobileEditionToArchiveMapperProvider;

  public RepositoryModule_ProvideEomRepositoryFactory(Provider<EditionFileSystem> editionFileSystemProvider,
      Provider<MobileEditionToArchiveMapper> mobileEditionToArchiveMapperProvider) {
    this.editionFileSystemProvider = editionFileSystemProvider;
    this.mobileEditionToArchiveMapperProvider = mobileEditionToArchiveMapperProvider;
  }

  @Override
  public EomRepository get() {
    return provideEomRepository(editionFileSystemProvider.get(), mobileEditionToArchiveMapperProvider.get());
  }

  /**
   * Argument order matches the module method: file system first, mapper second. Because the two
   * types differ, swapping them would not compile.
   */
  public static EomRepository provideEomRepository(EditionFileSystem editionFileSystem,
      MobileEditionToArchiveMapper mobileEditionToArchiveMapper) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideEomRepository(editionFileSystem, mobileEditionToArchiveMapper));
  }
}
