/*
 * Carries an SdkErrorType plus the raw response, whose text becomes the message.
 */
package com.pellatix.temptationsdk.data.network

import com.pellatix.temptationsdk.data.model.SdkErrorType

internal class HttpException(val sdkErrorType: SdkErrorType, val `response`: Any?) : Exception("$response")
