/*
 * Builds the playback URI for a radio source by appending query parameters to its stream URL.
 * Consent parameters are added first, and only when a consent string is available; then come a
 * fixed player id, the device id as listener id, and the current time in seconds.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.mediaitem

import android.net.Uri

import androidx.core.net.toUri

import be.pellatix.consentstringprovider.ConsentStringProvider

import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.RadioMediaSource

class RadioMediaSourceMapper(
    private val deviceIdProvider: AmaliaDeviceIdProvider
) {

    /**
     * Recomputed on every read, e.g. 12345678 ms becomes 12345 s, so each built URI carries a
     * fresh value.
     */
    private val timeInSeconds: Long
        get() = System.currentTimeMillis() / 1000

    fun getUri(mediaSource: RadioMediaSource): Uri {
        return buildStreamUri(mediaSource.stream.toUri())
    }

    private fun buildStreamUri(uri: Uri): Uri {
        val uriBuilder = uri.buildUpon()
        // Both the provider function and its result must be non-null; otherwise neither GDPR
        // parameter is added.
        ConsentStringProvider.getIABConsentStringSource()?.invoke()?.let {
            uriBuilder.appendQueryParameter("aw_0_req.gdpr", "true")
            uriBuilder.appendQueryParameter("aw_0_req.userConsentV2", it)
        }

        uriBuilder.appendQueryParameter("aw_0_1st.playerid", "amalia_player_android")
        uriBuilder.appendQueryParameter("listenerId", deviceIdProvider.deviceId)
        uriBuilder.appendQueryParameter("aw_0_1st.skey", timeInSeconds.toString())
        return uriBuilder.build()
    }

    private companion object
}
