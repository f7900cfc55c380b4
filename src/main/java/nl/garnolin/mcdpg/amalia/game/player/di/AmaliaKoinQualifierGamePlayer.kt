package nl.garnolin.mcdpg.amalia.game.player.di

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinQualifier
import org.koin.core.qualifier.StringQualifier

/**
 * Defines the Qualifiers the game player module offers for Koin.
 */
public object AmaliaKoinQualifierGamePlayer : AmaliaKoinQualifier {

    /**
     * Koin resolves this by the string "jsGameLenientJson", not by the property name.
     */
    public val jsGamePolymorphicJson: StringQualifier = name("jsGameLenientJson")
}
