/*
 * Looks up installed Amalia modules in the Koin container by a per-class qualifier.
 * injectAmaliaModule defers the lookup until first use, then casts the stored module to the
 * requested type.
 */
package nl.garnolin.mcdpg.amalia.di

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.module.koin.AmaliaKoinModuleQualifiers

/**
 * The installed module of type [T], looked up on first use under the qualifier the module installer
 * registered it with.
 */
inline fun <reified T : AmaliaModule<*>> injectAmaliaModule(): Lazy<T> = lazy { getAmaliaModule(T::class) }

/**
 * PublishedApi lets the public inline function call this internal one.
 */
@PublishedApi
@Suppress("UNCHECKED_CAST")
internal fun <T : AmaliaModule<*>> getAmaliaModule(clazz: KClass<T>): T =
    AmaliaKoinContext.instance.requireKoin("Inject koin instances")
        .get<AmaliaModule<*>>(AmaliaKoinModuleQualifiers.getQualifier(clazz)) as T
