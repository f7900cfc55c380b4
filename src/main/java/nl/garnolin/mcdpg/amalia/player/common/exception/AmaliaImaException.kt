/*
 * Carries the IMA AdError so that reports can include its code and text.
 */
package nl.garnolin.mcdpg.amalia.player.common.exception

import com.google.ads.interactivemedia.v3.api.AdError
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException

/**
 * An ad failed to load or play; not fatal, the content plays on.
 */
class AmaliaImaException(val adError: AdError) :
    AmaliaException("AmaliaImaException", ERROR_CODE_VIDEO_ADS, false) {

    /**
     * The ad error's number and message are added to the base map; message replaces any value the
     * base map put under that key.
     */
    override fun toMap(): HashMap<String, Any?> =
        super.toMap().apply {
            this["adErrorCode"] = adError.errorCodeNumber
            this["message"] = adError.message
        }
}
