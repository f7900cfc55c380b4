package nl.garnolin.mcdpg.amalia.video.ui.data.error

/**
 * Sealed, so a when over its subclasses can be exhaustive; the cause may be null.
 */
public sealed class MCDPGVideoUiException(cause: Throwable?) : Throwable(cause = cause) {

    /**
     * Thrown when a requested video cannot be found.
     */
    public class VideoNotFoundException(cause: Throwable?) : MCDPGVideoUiException(cause)
}
