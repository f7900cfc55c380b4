/*
 * Builds the singleton ArticleApi that Hilt provides to the singleton component. The JSON setup
 * and HTTP clients come from the shared RetrofitBuilder. Polymorphic fallback deserializers are
 * layered on top, so unrecognized block, embed and group-child types decode to their unknown DTOs.
 * The result is a fresh Retrofit instance with the BFF base URL, the result call adapters and the
 * JSON converter.
 */
package nl.pellatix.edition.article.di

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.overwriteWith
import kotlinx.serialization.modules.polymorphic
import nl.pellatix.edition.article.data.datasource.remote.ArticleApi
import nl.pellatix.edition.article.data.datasource.remote.dto.BlockDto
import nl.pellatix.edition.article.data.datasource.remote.dto.EmbedDto
import nl.pellatix.edition.article.data.datasource.remote.dto.GroupChildBlockDto
import nl.pellatix.network.AuthType
import nl.pellatix.network.retrofit.RepositoryResultAdapterFactory
import nl.pellatix.network.retrofit.RetrofitBuilder
import nl.pellatix.network.retrofit.adapter.DataResultAdapterFactory
import nl.pellatix.network.retrofit.adapter.ResultAdapterFactory
import nl.pellatix.network.url.BffBaseUrl
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
internal interface ArticleDomainModule {

    companion object {

        @Provides
        @Singleton
        fun provideArticleApi(retrofitBuilder: RetrofitBuilder, @BffBaseUrl appBaseUrl: HttpUrl): ArticleApi {

            // Unknown polymorphic types fall back to their "unknown" DTOs instead of failing deserialization
            val deserializers = SerializersModule {
                polymorphic(BlockDto::class) {
                    defaultDeserializer { BlockDto.UnknownDto.serializer() }
                }
                polymorphic(EmbedDto::class) {
                    defaultDeserializer { EmbedDto.UnknownEmbedDto.serializer() }
                }
                polymorphic(GroupChildBlockDto::class) {
                    defaultDeserializer { GroupChildBlockDto.UnknownDto.serializer() }
                }
            }
            // The when below picks the HTTP client that matches the auth type, so with the value
            // set here the bearer-with-basic-fallback client is used.
            val type = AuthType.BearerWithBasicFallback
            val client = when (type) {
                AuthType.BearerWithBasicFallback -> retrofitBuilder.bearerWithFallbackClient
                AuthType.BearerOnly -> retrofitBuilder.bearerOnlyTypeClient
                AuthType.None -> retrofitBuilder.noAuthClient
            }
            // Json(from) starts from the shared settings, and overwriteWith lets these fallback
            // deserializers replace any registered for the same base classes in the shared module.
            val json = Json(retrofitBuilder.json) {
                serializersModule = retrofitBuilder.json.serializersModule.overwriteWith(deserializers)
            }
            // The converter uses this media type for request bodies it serializes and reads
            // responses with the extended Json instance.
            val factory = json.asConverterFactory("application/json".toMediaType())
            // Retrofit consults call adapter factories in the order they are added, so the first
            // factory that accepts a method's return type handles it.
            return Retrofit.Builder()
                .baseUrl(appBaseUrl)
                .addCallAdapterFactory(RepositoryResultAdapterFactory())
                .addCallAdapterFactory(DataResultAdapterFactory())
                .addCallAdapterFactory(ResultAdapterFactory())
                .addConverterFactory(factory)
                .client(client)
                .build()
                .create(ArticleApi::class.java)
        }
    }
}
