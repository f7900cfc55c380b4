/*
 * Bundles the Ktor client, its base URL and the SDK settings; the internal constructor means only
 * this module can create one.
 */
package nl.garnolin.mcdpg.amalia.network.client

import io.ktor.client.HttpClient
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings

class AmaliaHttpClient internal constructor(
  val ktorClient: HttpClient,
  val baseUrl: String,
  val installSettings: AmaliaSdkSettings
)
