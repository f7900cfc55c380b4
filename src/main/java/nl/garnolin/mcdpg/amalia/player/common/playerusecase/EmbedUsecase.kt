/*
 * Embed player usecase typed "embed", holding six hex color strings, with a factory that fills
 * them from the shared theme object and a serializer that extends the base map.
 */
package nl.garnolin.mcdpg.amalia.player.common.playerusecase

data class EmbedUsecase(
    val primaryColor: String,
    val iconColor: String,
    val authPrimaryColor: String,
    val authIconColor: String,
    val subscribedPrimaryColor: String,
    val subscribedIconColor: String,
) : PlayerUsecase("embed") {

    companion object {
        /**
         * Reads the theme values at call time, so each call copies whatever the theme object
         * currently holds.
         */
        fun createDefault(): EmbedUsecase {
            return EmbedUsecase(
                primaryColor = MCDPGEmbedUsecaseTheme.primaryColor,
                iconColor = MCDPGEmbedUsecaseTheme.iconColor,
                authPrimaryColor = MCDPGEmbedUsecaseTheme.authPrimaryColor,
                authIconColor = MCDPGEmbedUsecaseTheme.authIconColor,
                subscribedPrimaryColor = MCDPGEmbedUsecaseTheme.subscribedPrimaryColor,
                subscribedIconColor = MCDPGEmbedUsecaseTheme.subscribedIconColor,
            )
        }
    }

    override fun toMap(): HashMap<String, Any?> {
        val map = super.toMap()
        // Adds six color keys to the map that already holds "type", giving seven entries; none of
        // the keys is "type", so the base entry is kept.
        map.putAll(hashMapOf(
            "primaryColor" to primaryColor,
            "iconColor" to iconColor,
            "authPrimaryColor" to authPrimaryColor,
            "authIconColor" to authIconColor,
            "subscribedPrimaryColor" to subscribedPrimaryColor,
            "subscribedIconColor" to subscribedIconColor,
        ))

        return map
    }
}
