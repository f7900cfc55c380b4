/*
 * Builds a TabletEditionContentRepository from a Context, an AssetLocator, two File values and an
 * EditionFileSystem. get() resolves all five providers and forwards them positionally to the
 * static method, which delegates to RepositoryModule.INSTANCE. Because two arguments share the
 * File type, their meaning comes only from position.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;
import javax.inject.Provider;

import nl.pellatix.edition.repositories.article.AssetLocator;
import nl.pellatix.edition.repositories.article.EditionFileSystem;
import nl.pellatix.edition.repositories.article.TabletEditionContentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideTabletEditionContentRepositoryFactory implements Factory<TabletEditionContentRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<AssetLocator> assetLocatorProvider;

  /**
   * First of two File providers. Its value lands in the contentDir parameter.
   */
  private final Provider<File> contentDirProvider;

  /**
   * Second File provider. Despite its name it yields a File, not a URL, and it feeds the
   * contentUrl parameter.
   */
  private final Provider<File> contentUrlProvider;

  private final Provider<EditionFileSystem> editionFileSystemProvider;

  /**
   * contentDirProvider and contentUrlProvider have the same type. Swapping them at the call site
   * compiles but hands the module the wrong directories, so their order must be kept.
   */
  public RepositoryModule_ProvideTabletEditionContentRepositoryFactory(Provider<Context> contextProvider, Provider<AssetLocator> assetLocatorProvider, Provider<File> contentDirProvider, Provider<File> contentUrlProvider, Provider<EditionFileSystem> editionFileSystemProvider) {
    this.contextProvider = contextProvider;
    this.assetLocatorProvider = assetLocatorProvider;
    this.contentDirProvider = contentDirProvider;
    this.contentUrlProvider = contentUrlProvider;
    this.editionFileSystemProvider = editionFileSystemProvider;
  }

  @Override
  public TabletEditionContentRepository get() {
    // Resolves all five providers anew per call, in declaration order. Nothing is memoized.
    return provideTabletEditionContentRepository(contextProvider.get(), assetLocatorProvider.get(), contentDirProvider.get(), contentUrlProvider.get(), editionFileSystemProvider.get());
  }

  public static TabletEditionContentRepository provideTabletEditionContentRepository(
      Context context, AssetLocator assetLocator,
      File contentDir, File contentUrl, EditionFileSystem editionFileSystem) {
    // Throws a NullPointerException if the module returns null for this repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTabletEditionContentRepository(context, assetLocator, contentDir, contentUrl, editionFileSystem));
  }
}
