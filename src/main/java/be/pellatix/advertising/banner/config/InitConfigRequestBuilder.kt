/*
 * Assembles an InitConfigRequest from SDK and app version providers and device details. The
 * provider parameters default to their singleton objects, so callers need only pass a context and
 * a device unless other versions are substituted.
 */
package be.pellatix.advertising.banner.config

import android.content.Context
import be.pellatix.advertising.banner.base.Device
import be.pellatix.advertising.banner.builder.util.AppVersionProvider
import be.pellatix.advertising.banner.builder.util.SdkVersionProvider

object InitConfigRequestBuilder {

    fun build(
        context: Context,
        device: Device,
        sdkVersionProvider: SdkVersionProvider = SdkVersionProvider,
        appVersionProvider: AppVersionProvider = AppVersionProvider
    ): InitConfigRequest =
        InitConfigRequest(
            sdkVersion = sdkVersionProvider.version,
            appVersion = appVersionProvider.version(context),
            osVersion = device.systemVersion,
            os = device.os,
            deviceType = device.type(context)
        )
}
