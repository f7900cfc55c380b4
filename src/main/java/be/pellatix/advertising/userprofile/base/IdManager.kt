/*
 * Declares storage of external user ids by key and retrieval of ids.
 */
package be.pellatix.advertising.userprofile.base

import android.content.Context

interface IdManager {
    fun setExternalUserIds(externalUserIds: Map<String, String>, context: Context)
    fun getUserIds(): Map<String, String>
}
