/*
 * Default embed colors as hex strings, readable everywhere but settable only inside this object;
 * EmbedUsecase.createDefault reads them.
 */
package nl.garnolin.mcdpg.amalia.player.common.playerusecase

object MCDPGEmbedUsecaseTheme {
    var primaryColor = "#FFFFFF"
        private set
    var iconColor = "#000000"
        private set
    var authPrimaryColor = "#FED80A"
        private set
    var authIconColor = "#000000"
        private set
    var subscribedPrimaryColor = "#FED80A"
        private set
    var subscribedIconColor = "#000000"
        private set
}
