package nl.garnolin.mcdpg.amalia.module.koin

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import kotlin.reflect.KClass

/**
 * Object to retrieve qualifiers to inject objects from the right modules
 */
internal object AmaliaKoinModuleQualifiers {

    /**
     * Creates a Qualifier for an [AmaliaModule].
     * Inject instances with:
     * ```
     * get(named<YourInstance>(getQualifier(AmaliaGoogleCastModule::class)))
     * ```
     *
     * @param clazz The [AmaliaModule] for which injections should be performed
     */
    fun <T : AmaliaModule<*>> getQualifier(clazz: KClass<T>): Qualifier = named("AmaliaModule-${clazz.java.simpleName}")
}
