package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service

import android.content.Intent

/**
 * Holder that provides the session activity [Intent] via [createIntent].
 */
internal class SessionActivityHolder {
    /**
     * Stays null until assigned; readers must handle the unset case.
     */
    var createIntent: (() -> Intent)? = null
}
