/*
 * Binds one FeedApi for the whole app. It is a Retrofit instance on the BFF base URL that parses
 * JSON with the shared builder's serializer and sends calls through its bearer-with-fallback
 * client.
 */
package nl.pellatix.edition.feed.di

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import nl.pellatix.edition.feed.data.remote.FeedApi
import nl.pellatix.network.retrofit.RetrofitBuilder
import nl.pellatix.network.url.BffBaseUrl
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit

/**
 * Provides the feed's BFF api.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class FeedDataModule {

    companion object {
        /**
         * Retrofit rejects a base URL whose path does not end in a slash, so the injected url must
         * end in one. Singleton scope shares this instance everywhere.
         */
        @Provides
        @Singleton
        fun provideFeedApi(builder: RetrofitBuilder, @BffBaseUrl url: HttpUrl): FeedApi =
            Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(builder.json.asConverterFactory("application/json".toMediaType()))
                .client(builder.bearerWithFallbackClient)
                .build()
                .create(FeedApi::class.java)
    }
}
