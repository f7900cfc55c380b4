/*
 * Builds the SDK's HTTP stack in Koin. One lenient Json instance is shared by the two HTTP
 * clients, and each client is bound as a single under its own qualifier. The factories for the
 * environment, OkHttp builder, Ktor client and brand header interceptor feed those clients. The
 * registered network module and its settings are exposed as well.
 */
package nl.garnolin.mcdpg.amalia.network.di

import kotlinx.serialization.json.Json
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkSettings
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.client.AmaliaKtorClientFactory
import nl.garnolin.mcdpg.amalia.network.client.OkHttpClientBuilderFactory
import nl.garnolin.mcdpg.amalia.network.client.mcworld.MyChannelsWorldHttpClientProvider
import nl.garnolin.mcdpg.amalia.network.client.omny.OmnyHttpClientProvider
import nl.garnolin.mcdpg.amalia.network.environment.EnvironmentProvider
import nl.garnolin.mcdpg.amalia.network.interceptor.MyChannelsBrandHeaderInterceptor
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    single<AmaliaNetworkModule> {
        get<AmaliaModuleRegistry>()[AmaliaNetworkModule::class]
            ?: error("No module registered for ${AmaliaNetworkModule::class}")
    }
    factory<AmaliaNetworkSettings> { get<AmaliaNetworkModule>().settings }
}

private val clientModule = module {
    // Bound under a qualifier, so only code that asks for apiLenientJson gets it; an unqualified
    // Json request does not resolve to it.
    single<Json>(AmaliaKoinQualifierNetwork.apiLenientJson) {
        Json {
            // Fields that the SDK's models do not declare are skipped instead of failing the
            // decode.
            ignoreUnknownKeys = true
            // Accepts relaxed JSON, such as unquoted keys and string values.
            isLenient = true
        }
    }
    factory { EnvironmentProvider(get()) }
    // A factory, so each client provider gets its own builder factory instance.
    factory { OkHttpClientBuilderFactory(get(), get()) }
    factory { AmaliaKtorClientFactory(get()) }
    factory { MyChannelsBrandHeaderInterceptor(get()) }
    // A single: the provider is built once and only its httpClient is bound, so every request for
    // this qualifier shares one client.
    single<AmaliaHttpClient>(AmaliaKoinQualifierNetwork.mcWorldHttpClient) {
        MyChannelsWorldHttpClientProvider(
            get(),
            get(AmaliaKoinQualifierNetwork.apiLenientJson),
            get(),
            get(),
            get(),
        ).httpClient
    }
    // Follows the same pattern with one dependency fewer. The two clients share the Json instance
    // and are told apart only by their qualifier, so a request without one resolves neither.
    single<AmaliaHttpClient>(AmaliaKoinQualifierNetwork.omnyHttpClient) {
        OmnyHttpClientProvider(
            get(),
            get(AmaliaKoinQualifierNetwork.apiLenientJson),
            get(),
            get(),
        ).httpClient
    }
}

internal fun getNetworkModules(): List<Module> = listOf(amaliaModule, clientModule)
