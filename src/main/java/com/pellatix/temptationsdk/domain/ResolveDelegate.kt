package com.pellatix.temptationsdk.domain

import com.pellatix.temptationsdk.data.model.ResolveResponse
import com.pellatix.temptationsdk.data.model.SdkErrorType

/**
 * Resolve delegate interface
 *
 * Will be invoked when a Resolve Ids is completed with success, all IDs handed back and their relative information will be handed over when successful, if failed the cause and the error will be returned
 */
interface ResolveDelegate {
    /**
     * Function that is called on completion of the ResolveIDs Flow when successful
     */
    fun success(resolveResponse: ResolveResponse)

    /**
     * Function that is called on completion of the ResolveIDs Flow when failed
     */
    fun error(sdkErrorType: SdkErrorType, error: Exception)
}
