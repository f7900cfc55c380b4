/*
 * Provides Hilt singleton-component bindings for the network layer. These are an API host store
 * backed by private SharedPreferences, the Akamai base URL read from it for the current brand, a
 * kotlinx Json configuration and two Retrofit builders. Both builders take the same three
 * OkHttpClient variants, chosen by qualifier annotations, and differ in whether they parse with
 * Moshi or with the Json instance. @Reusable lets Dagger cache and share instances, but it does
 * not guarantee a single one.
 */
package nl.pellatix.network.di

import android.content.Context
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import nl.pellatix.common.DpgBrand
import nl.pellatix.network.httpnetwork.ApiHostRepo
import nl.pellatix.network.httpnetwork.ApiHostRepoSharedPrefs
import nl.pellatix.network.retrofit.BearerOnlyType
import nl.pellatix.network.retrofit.BearerWithFallbackType
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder
import nl.pellatix.network.retrofit.NoAuthType
import nl.pellatix.network.retrofit.RetrofitBuilder
import nl.pellatix.network.retrofit.ZonedDateTimeSerializer
import nl.pellatix.network.url.AkamaiBaseUrl
import okhttp3.OkHttpClient
import java.time.ZonedDateTime

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Reusable
    fun providesApiHostRepo(
        @ApplicationContext context: Context,
    ): ApiHostRepo = ApiHostRepoSharedPrefs(
        context.getSharedPreferences("HostSharedPrefs", Context.MODE_PRIVATE),
    )

    /**
     * This binding is not scoped, so the host is read from the repo again each time this String is
     * injected.
     */
    @Provides
    @AkamaiBaseUrl
    fun providesAkamaiBaseUrl(apiHostRepo: ApiHostRepo, brand: DpgBrand): String = apiHostRepo.getAkamaiBaseHost(brand)

    @Provides
    @Reusable
    fun provideJson(): Json = Json {
        // Extra server fields are ignored instead of failing decoding, and output is compact.
        ignoreUnknownKeys = true
        prettyPrint = false
        serializersModule = SerializersModule {
            // Lets @Contextual ZonedDateTime properties be encoded with ZonedDateTimeSerializer.
            contextual(ZonedDateTime::class, ZonedDateTimeSerializer)
        }
    }

    @Provides
    @Reusable
    fun provideLegacyMoshiRetrofitBuilder(
        moshiParser: Moshi,
        @BearerWithFallbackType bearerWithFallbackTypeClient: OkHttpClient,
        @BearerOnlyType bearerOnlyTypeClient: OkHttpClient,
        @NoAuthType noAuthClient: OkHttpClient,
    ): LegacyMoshiRetrofitBuilder = LegacyMoshiRetrofitBuilder(
        moshiParser = moshiParser,
        bearerWithFallbackClient = bearerWithFallbackTypeClient,
        bearerOnlyTypeClient = bearerOnlyTypeClient,
        noAuthClient = noAuthClient,
    )

    /**
     * Uses the same client set as the Moshi builder but parses with the Json provided above.
     */
    @Provides
    @Reusable
    fun provideRetrofitBuilder(
        json: Json,
        @BearerWithFallbackType bearerWithFallbackTypeClient: OkHttpClient,
        @BearerOnlyType bearerOnlyTypeClient: OkHttpClient,
        @NoAuthType noAuthClient: OkHttpClient,
    ): RetrofitBuilder = RetrofitBuilder(
        bearerWithFallbackClient = bearerWithFallbackTypeClient,
        bearerOnlyTypeClient = bearerOnlyTypeClient,
        noAuthClient = noAuthClient,
        json = json,
    )
}
