/*
 * Declares an offline-availability check for one edition, returning either a flag or an exception.
 */
package nl.pellatix.domain.eom.archive.repository

import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.entity.MobileEditionInfo

interface EomRepository {
    fun isEditionAvailableOffline(mobileEditionInfo: MobileEditionInfo): ResultOf<Boolean, Exception>
}
