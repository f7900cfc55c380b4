/*
 * Named Koin qualifiers, made with the inherited name helper, that tell the network layer's two
 * HTTP clients and its lenient Json apart.
 */
package nl.garnolin.mcdpg.amalia.network.di

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinQualifier

internal object AmaliaKoinQualifierNetwork: AmaliaKoinQualifier {
    val mcWorldHttpClient = name("mcWorldHttpClient")
    val omnyHttpClient = name("omnyHttpClient")
    val apiLenientJson = name("apiLenientJson")
}
