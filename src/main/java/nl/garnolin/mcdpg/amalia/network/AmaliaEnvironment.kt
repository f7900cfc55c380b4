/*
 * Names the two backend environments that the network settings choose between.
 */
package nl.garnolin.mcdpg.amalia.network

enum class AmaliaEnvironment {
  Production,
  Acceptance
}
