/*
 * Reports an empty segment map and has no cache to reset.
 */
package be.pellatix.advertising.inhousedata

import be.pellatix.advertising.userprofile.base.UserSegmentsManager

class InHouseDataUserSegmentsManager : UserSegmentsManager {
    override fun segments(): Map<String, Set<String>> {
        return mapOf()
    }

    override fun resetCache() {
    }
}
