package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent.resolver

/**
 * Resolver for video media intents, holding a resolver for MyChannels content.
 */
internal class VideoMediaIntentResolver(
    private val myChannelsVideoResolver: MyChannelsVideoMediaIntentResolver,
) {
}
