/*
 * Defines the closed set of events a game view can receive, decoded by kotlinx.serialization with
 * each subtype's SerialName as the type discriminator in the input. Because the interface is
 * sealed, a when over it can be exhaustive.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.event.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed interface ReceivableGameEvent {
    /**
     * Rank defaults to null, so input without a rank still decodes; GameResult shares this exact
     * shape.
     */
    @Serializable
    @SerialName("GAMEPROGRESS")
    public data class GameProgress(
        public val value: String,
        public val unit: String,
        public val rank: String? = null,
    ) : ReceivableGameEvent

    @Serializable
    @SerialName("GAMERESULT")
    public data class GameResult(
        public val value: String,
        public val unit: String,
        public val rank: String? = null,
    ) : ReceivableGameEvent

    @Serializable
    @SerialName("GAMESHARE")
    public data class LegacyShare(
        public val text: String,
    ) : ReceivableGameEvent

    @Serializable
    @SerialName("OPENLINK")
    public data class OpenLink(
        public val url: String,
    ) : ReceivableGameEvent

    /**
     * Unlike LegacyShare, config has no default, so a Share payload needs it present.
     */
    @Serializable
    @SerialName("SHARE")
    public data class Share(
        public val text: String,
        public val config: Map<String, String>
    ) : ReceivableGameEvent

    @Serializable
    @SerialName("GOTOARTICLE")
    public data class GoToArticle(
        public val url: String,
    ) : ReceivableGameEvent

    @Serializable
    @SerialName("GAMEADBREAK")
    public data class StartAdBreak(
        public val type: String,
    ) : ReceivableGameEvent

    @Serializable
    @SerialName("PGSDKVERSIONRESPONSE")
    public data class PgsdkVersionResponse(
        public val pgsdkVersion: String,
    ) : ReceivableGameEvent {
        /**
         * Set once at construction from pgsdkVersion.
         */
        public val version: PgsdkVersion = PgsdkVersion.Version(pgsdkVersion)
    }

    /**
     * Payload-free events are matched by their discriminator alone.
     */
    @Serializable
    @SerialName("GAMECOMPLETED")
    public object Completed : ReceivableGameEvent

    @Serializable
    @SerialName("GAMEREFRESH")
    public object Refresh : ReceivableGameEvent

    @Serializable
    @SerialName("GAMESTARTED")
    public object GameStarted : ReceivableGameEvent

    /**
     * Unlike its siblings, Unknown carries no serialization annotations, so no discriminator value
     * names it.
     */
    public object Unknown : ReceivableGameEvent
}
