/*
 * Binds each backend base URL under its own qualifier. Every URL is read from the ApiHostResolver
 * obtained through the imported instance extension for the application context. The qualifiers let
 * Dagger tell apart bindings that share a type. Return types are inferred from the resolver's
 * methods, so they follow whatever those methods return.
 */
package nl.pellatix.edition.injection

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import nl.pellatix.edition.util.hostresolver.instance
import nl.pellatix.network.httpnetwork.ApiHostResolver
import nl.pellatix.network.url.AppBaseUrl
import nl.pellatix.network.url.BffBaseUrl
import nl.pellatix.network.url.CredentialsRedirectUrl
import nl.pellatix.network.url.DossierUrl
import nl.pellatix.network.url.EditionContentUrl
import nl.pellatix.network.url.EomUrl
import nl.pellatix.network.url.HomeBaseUrl
import nl.pellatix.network.url.LiveFeedUrl
import nl.pellatix.network.url.MyAccountBaseUrl
import nl.pellatix.network.url.PreflightUrl

@Module
@InstallIn(SingletonComponent::class)
object UrlModule {
    /**
     * No provider here is scoped, so ApiHostResolver.instance and the matching resolver method are
     * called again on every injection.
     */
    @Provides
    @EomUrl
    fun provideEomUrl(@ApplicationContext context: Context) = ApiHostResolver.instance(context).eomBaseHostName()

    @BffBaseUrl
    @Provides
    fun provideBffBaseUrl(@ApplicationContext context: Context) = ApiHostResolver.instance(context).bffBase()

    @HomeBaseUrl
    @Provides
    fun provideHomeBaseBaseUrl(@ApplicationContext context: Context) = ApiHostResolver.instance(context).homeBase()

    @Provides
    @MyAccountBaseUrl
    fun provideBaseUrl(@ApplicationContext context: Context) = ApiHostResolver.instance(context).myAccountBaseHost()

    @Provides
    @EditionContentUrl
    fun provideEditionContentUrl(@ApplicationContext context: Context) = ApiHostResolver.instance(context).editionContentHostName()

    @DossierUrl
    @Provides
    fun provideDossierUrl(@ApplicationContext context: Context) = ApiHostResolver.instance(context).dossierFeedHostName()

    @LiveFeedUrl
    @Provides
    fun provideLiveFeedUrl(@ApplicationContext context: Context) = ApiHostResolver.instance(context).liveFeedBaseHostName()

    @Provides
    @AppBaseUrl
    fun provideAppBaseUrl(@ApplicationContext context: Context) = ApiHostResolver.instance(context).appBaseHostName()

    @PreflightUrl
    @Provides
    fun providePreflightUrl(@ApplicationContext context: Context) =
        ApiHostResolver.instance(context).preflightDownloadUrl()

    @CredentialsRedirectUrl
    @Provides
    fun provideCredentialsRedirectUrl(@ApplicationContext context: Context) =
        ApiHostResolver.instance(context).credentialsRedirectUrl()
}
