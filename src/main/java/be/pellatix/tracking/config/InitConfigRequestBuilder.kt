/*
 * Assembles an InitConfigRequest from the SDK version, the app version read through the context,
 * and the OS name, OS version and device type taken from the DeviceInfo.
 */
package be.pellatix.tracking.config

import android.content.Context
import be.pellatix.tracking.base.device.DeviceInfo
import be.pellatix.tracking.util.AppVersionProvider
import be.pellatix.tracking.util.SdkVersionProvider

object InitConfigRequestBuilder {
    /**
     * Both providers default to their shared objects, so callers can substitute others; the same
     * context feeds both the app version and the device type lookup.
     */
    fun build(
        context: Context,
        deviceInfo: DeviceInfo,
        sdkVersionProvider: SdkVersionProvider = SdkVersionProvider,
        appVersionProvider: AppVersionProvider = AppVersionProvider,
    ) = InitConfigRequest(
        sdkVersion = sdkVersionProvider.version(),
        appVersion = appVersionProvider.version(context),
        osVersion = deviceInfo.systemVersion,
        os = deviceInfo.os,
        deviceType = deviceInfo.type(context)
    )
}
