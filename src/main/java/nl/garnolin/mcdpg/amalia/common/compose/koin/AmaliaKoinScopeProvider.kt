/*
 * The scope is looked up on every get() call, not cached, from AmaliaKoinContext.instance through
 * requireKoin.
 */
package nl.garnolin.mcdpg.amalia.common.compose.koin

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import org.koin.core.scope.Scope

/**
 * The Koin scope that the SDK's Compose screens resolve their view models from: the root scope of
 * the SDK's own Koin application, not the app's.
 */
object AmaliaKoinScopeProvider {
    fun get(): Scope = AmaliaKoinContext.instance.requireKoin("Inject koin instances").scopeRegistry.rootScope
}
