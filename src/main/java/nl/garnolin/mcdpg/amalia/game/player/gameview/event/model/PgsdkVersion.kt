/*
 * A version is either a Version holding its number as text, or the single Unknown object.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.event.model

/**
 * Representation of the PGSDK version
 */
public sealed interface PgsdkVersion {

    public data class Version(
        val number: String,
    ) : PgsdkVersion

    public object Unknown : PgsdkVersion
}
