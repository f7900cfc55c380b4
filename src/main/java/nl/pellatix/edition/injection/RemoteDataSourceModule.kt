/*
 * Builds the Retrofit client for SectionsListApi against the live feed base URL and shares it
 * app-wide as a singleton. The provider takes the OkHttp clients and the Moshi parser from
 * LegacyMoshiRetrofitBuilder and picks one client by authentication type. It then registers three
 * call adapter factories ahead of the Moshi converter.
 */
package nl.pellatix.edition.injection

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import nl.pellatix.network.AuthType
import nl.pellatix.network.api.SectionsListApi
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder
import nl.pellatix.network.retrofit.RepositoryResultAdapterFactory
import nl.pellatix.network.retrofit.adapter.DataResultAdapterFactory
import nl.pellatix.network.retrofit.adapter.ResultAdapterFactory
import nl.pellatix.network.url.LiveFeedUrl
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RemoteDataSourceModule {
    /**
     * Providers sit in the companion object so Dagger can call them without an instance of the
     * abstract module class.
     */
    companion object {
        @Provides
        @Singleton
        fun provideSectionsListApi(
            retrofitBuilder: LegacyMoshiRetrofitBuilder,
            @LiveFeedUrl liveFeedUrl: HttpUrl
        ) : SectionsListApi {
            // Fixed at BearerWithBasicFallback, so the when below resolves to
            // bearerWithFallbackClient; changing this value is what switches the client.
            val authType = AuthType.BearerWithBasicFallback
            val moshiParser: Moshi = retrofitBuilder.moshiParser
            // Pick the HTTP client matching the requested authentication type
            val client: OkHttpClient = when (authType) {
                // The when is an expression without an else, so it compiles only while these three
                // branches cover every AuthType value.
                AuthType.BearerWithBasicFallback -> retrofitBuilder.bearerWithFallbackClient
                AuthType.BearerOnly -> retrofitBuilder.bearerOnlyTypeClient
                AuthType.None -> retrofitBuilder.noAuthClient
            }
            // Retrofit asks call adapter factories in the order they were added and uses the first
            // one that handles the return type, so RepositoryResultAdapterFactory wins over the
            // other two.
            return Retrofit.Builder()
                .baseUrl(liveFeedUrl)
                .addCallAdapterFactory(RepositoryResultAdapterFactory())
                .addCallAdapterFactory(DataResultAdapterFactory())
                .addCallAdapterFactory(ResultAdapterFactory())
                .addConverterFactory(MoshiConverterFactory.create(moshiParser))
                .client(client)
                .build()
                .create(SectionsListApi::class.java)
        }
    }
}
