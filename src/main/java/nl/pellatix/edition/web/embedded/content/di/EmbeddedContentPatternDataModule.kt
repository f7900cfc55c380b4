/*
 * Gives the app one shared EmbeddedContentPatternApi. Hilt installs the provider in the singleton
 * component, and the Retrofit instance it builds targets the @BffBaseUrl HttpUrl.
 */
package nl.pellatix.edition.web.embedded.content.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import nl.pellatix.edition.web.embedded.content.data.remote.EmbeddedContentPatternApi
import nl.pellatix.network.AuthType
import nl.pellatix.network.retrofit.RetrofitBuilder
import nl.pellatix.network.url.BffBaseUrl
import okhttp3.HttpUrl
import retrofit2.create

@Module
@InstallIn(SingletonComponent::class)
abstract class EmbeddedContentPatternDataModule {
    companion object {
        /**
         * Passes AuthType.BearerWithBasicFallback to the builder, then retrofit2's create()
         * implements the interface from its annotations.
         */
        @Provides
        @Singleton
        // The JVM name the generated factory calls: an internal function's name as the app's Kotlin module mangles it.
        @JvmName("provideEmbeddedContentPatternApi\$domain_data_web_libelleRelease")
        internal fun provideEmbeddedContentPatternApi(
            retrofitBuilder: RetrofitBuilder,
            @BffBaseUrl bffBaseUrl: HttpUrl,
        ): EmbeddedContentPatternApi = retrofitBuilder.build(
            baseUrl = bffBaseUrl,
            authType = AuthType.BearerWithBasicFallback,
        ).create()
    }
}
