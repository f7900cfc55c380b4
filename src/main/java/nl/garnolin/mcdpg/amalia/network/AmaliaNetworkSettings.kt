/*
 * Holds the network module's API and ads environments plus extra OkHttp interceptors. They are set
 * through a DSL builder whose build copies its current fields into the immutable data class.
 */
package nl.garnolin.mcdpg.amalia.network

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings
import okhttp3.Interceptor

data class AmaliaNetworkSettings(
  val apiEnvironment: AmaliaEnvironment,
  val adsEnvironment: AmaliaEnvironment,
  val networkInterceptors: List<Interceptor>
) : AmaliaModuleSettings {
  @AmaliaModuleDsl
  class Builder {
    var apiEnvironment = AmaliaEnvironment.Production
    /**
     * Copied from apiEnvironment only once, when the Builder is created, so it starts as
     * Production. Setting apiEnvironment = Acceptance afterwards leaves adsEnvironment at
     * Production unless it is set too.
     */
    var adsEnvironment = apiEnvironment

    var networkInterceptors = emptyList<Interceptor>()

    fun build(): AmaliaNetworkSettings =
      AmaliaNetworkSettings(
        apiEnvironment = apiEnvironment,
        adsEnvironment = adsEnvironment,
        networkInterceptors = networkInterceptors
      )
  }
}
