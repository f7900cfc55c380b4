package com.pellatix.temptationsdk.domain

import com.pellatix.temptationsdk.data.model.IdsResponse
import com.pellatix.temptationsdk.data.model.SdkErrorType

/**
 * GetIds delegate interface
 *
 * Will be invoked when a Get Ids is completed with success, all IDs handed back and their relative information will be handed over.
 */
interface GetIdsDelegate {
    /**
     * Function that is called on completion of the getIDs Flow when successful
     */
    fun success(idsResponse: IdsResponse)

    /**
     * Function that is called on completion of the getIDs Flow when failed
     */
    fun error(sdkErrorType: SdkErrorType, errorMessage: String)
}
