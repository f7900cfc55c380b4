/*
 * Builds the device-related custom targeting parameters for an ad request. Each output key comes
 * from the caller's mappings, which are looked up by the lowercase names in DeviceTargeting, and
 * each value is read from the Device instance. Three flags decide what is filled: the
 * constructor's canUseDeviceClass, the per-call targeted-ads flag, and the store/access consent. A
 * key missing from mappings is never written.
 */
package be.pellatix.advertising.banner.base

import android.content.Context

class DeviceCustomParamsBuilder(
  private val canUseDeviceClass: Boolean,
  private val device: Device = Device()
) : CustomParamsBuilder {
  enum class DeviceTargeting(val value: String) {
    CARRIER("carrier"),
    CONNECTION_TYPE("connection_type"),
    MAKE("make"),
    MODEL("model"),
    OPERATING_SYSTEM("operating_system"),
    OPERATING_SYSTEM_VERSION("operating_system_version"),
    DEVICE_ID("device_id"),
    UDID("udid"),
    DENSITY("density"),
    IFA("ifa"),
    IFA_AVAILABLE("ifa_available"),
    CXID("cxid"),
    TARGETED("targeted"),
  }

  companion object Factory {
    fun create(canUseDeviceClass: Boolean): DeviceCustomParamsBuilder =
      DeviceCustomParamsBuilder(canUseDeviceClass = canUseDeviceClass)
  }

  /**
   * Example: mappings {"device_id" to "did"} yields map["did"], while every DeviceTargeting name
   * not present in mappings is skipped.
   */
  override fun create(context: Context, isTargetedAdsEnabled: Boolean, storeAndOrAccessInfoAllowed: Boolean, mappings: Map<String, String>): Map<String, String> {
    val map: MutableMap<String, String> = mutableMapOf()
    // This local shadows the field, so device_id, udid and cxid need targeted ads as well. Code
    // that writes this.canUseDeviceClass reads only the constructor flag.
    val canUseDeviceClass = canUseDeviceClass && isTargetedAdsEnabled
    mappings[DeviceTargeting.DEVICE_ID.value]?.let { map[it] = if (canUseDeviceClass) device.deviceId(context) else "" }
    mappings[DeviceTargeting.UDID.value]?.let { map[it] = if (canUseDeviceClass) device.deviceId(context) else "" }
    val adIdentifier = device.advertisingId(context)
    // The targeted-ads flag plays no part here. With targeted ads off, consent given, the class
    // allowed and no limit on ad tracking, ifa_available is still "1".
    val canUseIfa = storeAndOrAccessInfoAllowed && this.canUseDeviceClass && !device.isLimitAdTrackingEnabled(context)
    mappings[DeviceTargeting.IFA_AVAILABLE.value]?.let { map[it] = if (canUseIfa) "1" else "0" }
    // When the identifier is not allowed or is empty, this writes the literal text "null", whereas
    // the other blocked keys get an empty string.
    mappings[DeviceTargeting.IFA.value]?.let { map[it] = if (canUseIfa && adIdentifier.isNotEmpty()) adIdentifier else "null" }
    mappings[DeviceTargeting.CXID.value]?.let { map[it] = if (canUseDeviceClass) adIdentifier else "" }
    mappings[DeviceTargeting.TARGETED.value]?.let { map[it] = isTargetedAdsEnabled.toString() }
    // These hardware and network keys depend only on the constructor flag. Turning off targeted
    // ads therefore leaves model, make and carrier filled.
    if (this.canUseDeviceClass) {
      mappings[DeviceTargeting.OPERATING_SYSTEM_VERSION.value]?.let { map[it] = device.systemVersion }
      mappings[DeviceTargeting.MODEL.value]?.let { map[it] = device.model }
      mappings[DeviceTargeting.MAKE.value]?.let { map[it] = device.manufacturer }
      mappings[DeviceTargeting.DENSITY.value]?.let { map[it] = device.density(context) }
      mappings[DeviceTargeting.CONNECTION_TYPE.value]?.let { map[it] = device.connectionType(context) }
      mappings[DeviceTargeting.CARRIER.value]?.let { map[it] = device.carrierName(context) }
      mappings[DeviceTargeting.OPERATING_SYSTEM.value]?.let { map[it] = device.os }
    }
    return map
  }
}
