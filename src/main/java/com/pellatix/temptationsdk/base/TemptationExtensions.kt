package com.pellatix.temptationsdk.base

import com.pellatix.temptationsdk.Temptation
import com.pellatix.temptationsdk.base.log.LogDog
import com.pellatix.temptationsdk.data.model.SdkErrorType
import com.pellatix.temptationsdk.data.model.TemptationInitBundle
import com.pellatix.temptationsdk.domain.GetIdsDelegate
import com.pellatix.temptationsdk.domain.ResolveDelegate
import kotlinx.coroutines.launch

/**
 * Check whether the supplied TemptationInitBundle object contains all the essential
 * params for generating a delegator config
 * CALL FAILURE HANDLER IF NOT
 */
fun ensureAllParamsExistAndIfNotCallError(
    resolveDelegate: GetIdsDelegate,
    errorMessage: String,
    temptationInitBundle: TemptationInitBundle
): Boolean {
    // Returns false after reporting; the caller is expected to stop on false, since nothing here
    // aborts the flow.
    val isOk = temptationInitBundle.validateAllEssentialParams()
    if (!isOk) {
        LogDog.e(errorMessage + ": " + SdkErrorType.CONFIGURATION_ERROR)
        // Reported synchronously on the calling thread, unlike the Temptation variant, which posts
        // to scopeUI.
        resolveDelegate.error(SdkErrorType.CONFIGURATION_ERROR, "missing configuration param")
    }
    return isOk
}

/**
 * Check whether the supplied TemptationInitBundle object contains all the essential
 * params for generating a delegator config
 * CALL FAILURE HANDLER IF NOT (on the UI scope)
 */
fun Temptation.ensureAllParamsExistAndIfNotCallError(
    resolveDelegate: ResolveDelegate,
    errorMessage: String,
    temptationInitBundle: TemptationInitBundle
): Boolean {
    val isOk = temptationInitBundle.validateAllEssentialParams()
    if (!isOk) {
        // The error is logged and delivered from a coroutine on scopeUI, so it arrives after this
        // function has already returned false; callers must not expect the delegate to have run
        // yet.
        scopeUI.launch {
            LogDog.e(errorMessage + ": " + SdkErrorType.CONFIGURATION_ERROR)
            resolveDelegate.error(
                SdkErrorType.CONFIGURATION_ERROR,
                Exception("missing configuration param")
            )
        }
    }
    return isOk
}

/**
 * Check whether the supplied TemptationInitBundle object contains all the essential
 * params for generating a delegator config
 * THROWS EXCEPTION IF NOT
 */
@Throws(ConfigException::class)
internal fun ensureAllParamsExistAndIfNotThrowConfigException(
    errorMessage: String,
    temptationInitBundle: TemptationInitBundle
): Boolean {
    val isOk = temptationInitBundle.validateAllEssentialParams()
    if (!isOk) {
        // Only ever returns true; on missing params the exception replaces the false result.
        throw ConfigException(errorMessage)
    }
    return isOk
}
