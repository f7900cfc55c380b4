/*
 * Builds a ContentApiHostResolver by hand from the given context, wiring a resource provider, the
 * host override repo and a remote config provider, so callers outside dependency injection get the
 * same resolver.
 */
@file:JvmName("ApiHostResolverKt")

package nl.pellatix.edition.util.hostresolver

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import nl.pellatix.common.resource.AndroidResourceProvider
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.config.core.data.provider.FirebaseRemoteConfigManager
import nl.pellatix.edition.util.create
import nl.pellatix.network.httpnetwork.ApiHostRepo
import nl.pellatix.network.httpnetwork.ApiHostResolver

fun ApiHostResolver.Companion.instance(context: Context): ApiHostResolver {
    val provider = AndroidResourceProvider.getInstance(context)
    val apiHostRepo = ApiHostRepo.create(context)
    val configProvider =
        ConfigProvider(FirebaseRemoteConfigManager(FirebaseRemoteConfig.getInstance()))

    // A new resolver is built on every call, so each call reads the remote config redirection list
    // afresh.
    return ContentApiHostResolver(provider, apiHostRepo, configProvider)
}
