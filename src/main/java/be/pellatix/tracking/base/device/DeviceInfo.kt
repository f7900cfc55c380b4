/*
 * Wraps DeviceHelper: os and userAgent are read once at construction, while systemVersion is read
 * again on each access.
 */
package be.pellatix.tracking.base.device

import android.content.Context

class DeviceInfo {
    val os = DeviceHelper.os()
    val systemVersion: String get() = DeviceHelper.systemVersion()
    fun type(context: Context) = DeviceHelper.type(context)
    private val userAgent = DeviceHelper.userAgent()
}
