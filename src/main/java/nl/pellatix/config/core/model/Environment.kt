/*
 * Closed set of the two environments, Acceptance and Production.
 */
package nl.pellatix.config.core.model

sealed class Environment {
    object Acceptance : Environment()
    object Production : Environment()
}
