package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent

/**
 * Represents the result of an attempt to resolve a video media intent.
 *
 * This interface serves as a base type for results generated during
 * the resolution process of video media intents.
 */
internal interface VideoMediaIntentResolveResult
