package nl.garnolin.mcdpg.amalia.auth.core.model

import android.os.Parcelable

/**
 * The contract of the information required to request authorisation for playback of some content.
 */
public interface MCDPGAuthContent : Parcelable {

    /**
     * The ID of the content.
     */
    public val contentId: String
}
