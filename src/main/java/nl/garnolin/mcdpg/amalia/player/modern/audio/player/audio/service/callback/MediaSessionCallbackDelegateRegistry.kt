package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback

/**
 * The delegate can only be assigned from inside this class, so callers see null until it is set
 * here.
 */
public class MediaSessionCallbackDelegateRegistry {
    public var delegate: MediaSessionCallbackDelegate? = null
        private set

}
