/*
 * Supplies a CnvPageRepository by asking the held File provider for a directory on each get() and
 * handing that directory to RepositoryModule's provider method; a null result is rejected.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

import javax.inject.Provider;

import nl.pellatix.edition.repositories.cnv.CnvPageRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCnvPageRepositoryFactory implements Factory<CnvPageRepository> {
  private final Provider<File> cnvDirectoryProvider;

  public RepositoryModule_ProvideCnvPageRepositoryFactory(Provider<File> cnvDirectoryProvider) {
    this.cnvDirectoryProvider = cnvDirectoryProvider;
  }

  @Override
  public CnvPageRepository get() {
    return provideCnvPageRepository(cnvDirectoryProvider.get());
  }

  public static CnvPageRepository provideCnvPageRepository(File cnvDirectory) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCnvPageRepository(cnvDirectory));
  }
}
