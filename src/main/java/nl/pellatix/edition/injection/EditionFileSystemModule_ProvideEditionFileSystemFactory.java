/*
 * Supplies an EditionFileSystem that EditionFileSystemModule makes from an Android Context and an
 * AssetLocator. get() resolves both providers in declaration order and passes them to the static
 * method. That method calls the module's shared INSTANCE and refuses a null result.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.repositories.article.AssetLocator;
import nl.pellatix.edition.repositories.article.EditionFileSystem;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditionFileSystemModule_ProvideEditionFileSystemFactory implements Factory<EditionFileSystem> {
  private final Provider<Context> contextProvider;

  private final Provider<AssetLocator> assetLocatorProvider;

  /**
   * Only the Provider handles are stored; neither the Context nor the AssetLocator is obtained
   * until get() runs.
   */
  public EditionFileSystemModule_ProvideEditionFileSystemFactory(Provider<Context> contextProvider,
      Provider<AssetLocator> assetLocatorProvider) {
    this.contextProvider = contextProvider;
    this.assetLocatorProvider = assetLocatorProvider;
  }

  @Override
  public EditionFileSystem get() {
    return provideEditionFileSystem(contextProvider.get(), assetLocatorProvider.get());
  }

  public static EditionFileSystem provideEditionFileSystem(Context context,
      AssetLocator assetLocator) {
    return Preconditions.checkNotNullFromProvides(EditionFileSystemModule.INSTANCE.provideEditionFileSystem(context, assetLocator));
  }
}
