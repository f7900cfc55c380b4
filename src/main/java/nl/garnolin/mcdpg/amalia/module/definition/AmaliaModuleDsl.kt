package nl.garnolin.mcdpg.amalia.module.definition

/**
 *  DSL marker for the builder classes of the Amalia Module system, so that receivers of outer
 *  builders cannot be used implicitly inside nested builder lambdas.
 */
@DslMarker
annotation class AmaliaModuleDsl
