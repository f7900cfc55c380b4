/*
 * Models backend environments: each subclass fixes its base URL, and the brand is supplied by the
 * caller.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client.environment

public sealed class BffEnvironment(
    public val baseUrl: String,
    private val baseBrand: String
) {

    public abstract val brand: String

    public data class Production(
        override val brand: String
    ) : BffEnvironment("https://entertainment-bff.api.garnolin.cloud", brand)
}
