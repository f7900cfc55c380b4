/*
 * Provides one app-wide EditionFileSystem rooted where
 * EditionResourceLocator.StorageRoot.getFilesInstance points for the application context, with
 * asset lookups delegated to the injected AssetLocator.
 */
package nl.pellatix.edition.injection

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import nl.pellatix.edition.repositories.article.AssetLocator
import nl.pellatix.edition.repositories.article.EditionFileSystem
import nl.pellatix.edition.repositories.article.EditionFileSystemImpl
import nl.pellatix.edition.repositories.article.EditionResourceLocator

@Module
@InstallIn(SingletonComponent::class)
object EditionFileSystemModule {

    /**
     * Singleton, so all consumers share the same root and locator, and the root is resolved only
     * once, on first injection.
     */
    @Provides
    @Singleton
    fun provideEditionFileSystem(
        @ApplicationContext context: Context,
        assetLocator: AssetLocator,
    ): EditionFileSystem =
        EditionFileSystemImpl(
            fileRoot = EditionResourceLocator.StorageRoot.getFilesInstance(context),
            assetLocator = assetLocator,
        )
}
