/*
 * Holds the Koin StringQualifier values that select the json and bffHttpClient bindings for this
 * data layer.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinQualifier
import org.koin.core.qualifier.StringQualifier

internal object AmaliaKoinQualifierGamesDestinationData : AmaliaKoinQualifier {

    val json: StringQualifier = name("json")
    val bffHttpClient: StringQualifier = name("bffHttpClient")
}
