/*
 * Wraps a mutable client usecase, which starts as the embed defaults and is serialized as a nested
 * map under "clientUsecase".
 */
package nl.garnolin.mcdpg.amalia.player.common.playerusecase

class ZiggoUsecase : PlayerUsecase("ziggo") {
    var clientUsecase: PlayerUsecase = EmbedUsecase.createDefault()

    companion object {}

    override fun toMap(): HashMap<String, Any?> {
        val map = super.toMap()
        map["clientUsecase"] = clientUsecase.toMap()
        return map
    }
}
