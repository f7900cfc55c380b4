/*
 * Builds the singleton Retrofit service for fetching PDF files. The provider picks an HTTP client
 * from the authentication type, copies the shared JSON configuration into a converter, and
 * registers three result call adapters before creating the service.
 */
package nl.pellatix.edition.di

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import nl.pellatix.edition.data.FetchPdfFileApi
import nl.pellatix.network.AuthType
import nl.pellatix.network.retrofit.RepositoryResultAdapterFactory
import nl.pellatix.network.retrofit.RetrofitBuilder
import nl.pellatix.network.retrofit.adapter.DataResultAdapterFactory
import nl.pellatix.network.retrofit.adapter.ResultAdapterFactory
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class EditionModule {
    companion object
    {

        @Provides
        @Singleton
        fun provideFetchPdfFileApi(retrofitBuilder: RetrofitBuilder): FetchPdfFileApi {
            // Fixed to None, so the when below always yields the no-auth client.
            val endPoint: AuthType = AuthType.None
            // Retrofit.Builder requires a base URL, so NO_URL is supplied here.
            val baseUrl: HttpUrl = RetrofitBuilder.NO_URL
            val httpClient = when (endPoint) {
                AuthType.BearerWithBasicFallback -> retrofitBuilder.bearerWithFallbackClient
                AuthType.BearerOnly -> retrofitBuilder.bearerOnlyTypeClient
                AuthType.None -> retrofitBuilder.noAuthClient
            }
            @OptIn(ExperimentalSerializationApi::class)
            val jsonConverter = Json(from = retrofitBuilder.json) {
                serializersModule = retrofitBuilder.json.serializersModule
            }.asConverterFactory(
                "application/json".toMediaType()
            )
            // Retrofit asks call adapter factories in the order they are added, so the first one
            // that accepts a return type handles it.
            return Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RepositoryResultAdapterFactory())
                .addCallAdapterFactory(DataResultAdapterFactory())
                .addCallAdapterFactory(ResultAdapterFactory())
                .addConverterFactory(jsonConverter)
                .client(httpClient)
                .build()
                .create(FetchPdfFileApi::class.java)
        }
    }
}
