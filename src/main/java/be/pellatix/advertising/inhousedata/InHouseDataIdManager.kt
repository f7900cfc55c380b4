/*
 * Exposes the profile ids cached by the in-house profile API, but only while the consent reader
 * reports consent, and fetches ids remotely through the same API. External user ids given to
 * setExternalUserIds are the ones sent by a later fetch, so they must be set first. fetch turns
 * the API's callback into a suspend call.
 */
package be.pellatix.advertising.inhousedata

import android.content.Context
import be.pellatix.advertising.userprofile.base.ConsentReader
import be.pellatix.advertising.userprofile.base.IdManager
import be.pellatix.advertising.userprofile.base.RemoteIdManager
import be.pellatix.advertising.userprofile.base.model.UserProfileIdType
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class InHouseDataIdManager(private val inHouseDataProfileAPI: InHouseDataProfileAPI, private val consentReader: ConsentReader) : IdManager, RemoteIdManager {
    private var externalUserIds: Map<String, String> = mapOf()

    override fun getUserIds(): Map<String, String> {
        return mutableMapOf<String, String>().also { idMap ->
            dmoi?.also {
                idMap[UserProfileIdType.INHOUSEDATA.toString()] = it

                // The rotating id is added only when the main id exists, so without consent the
                // returned map is empty.
                rdmoi?.also { rdmoi ->
                    idMap[UserProfileIdType.ROTATING_INHOUSEDATA.toString()] = rdmoi
                }
            }
        }
    }

    // Cached ids are only exposed when consent is given
    private val dmoi: String?
        get() = if (consentReader.hasConsent) inHouseDataProfileAPI.cachedDMOI() else null

    private val rdmoi: String?
        get() = if (consentReader.hasConsent) inHouseDataProfileAPI.cachedRDMOI() else null

    override fun setExternalUserIds(externalUserIds: Map<String, String>, context: Context) {
        this.externalUserIds = externalUserIds
    }

    /**
     * suspendCoroutine needs resume exactly once; a second callback would throw
     * IllegalStateException.
     */
    override suspend fun fetch() = suspendCoroutine<RemoteIdManager.Result> { cont ->
        inHouseDataProfileAPI.fetchDMOI(externalUserIds) { result -> cont.resume(result) }
    }

}
