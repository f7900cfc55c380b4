package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback

/**
 * Callers see null until a delegate is assigned.
 */
public class MediaSessionCallbackDelegateRegistry {
    public var delegate: MediaSessionCallbackDelegate? = null

}
