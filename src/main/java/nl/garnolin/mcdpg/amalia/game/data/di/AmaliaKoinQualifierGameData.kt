/*
 * Declares one Koin string qualifier, mcGamesHttpClient, built through the inherited name
 * function.
 */
package nl.garnolin.mcdpg.amalia.game.data.di

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinQualifier
import org.koin.core.qualifier.StringQualifier

internal object AmaliaKoinQualifierGameData : AmaliaKoinQualifier {
    val mcGamesHttpClient: StringQualifier = name("mcGamesHttpClient")
}
