/*
 * Merges device-derived custom params into the caller's targeting params. The consents pick which
 * builder is used and gate what it fills in.
 */
package be.pellatix.advertising.banner.base

import android.content.Context

import be.pellatix.advertising.banner.base.model.Consents

/**
 * Default implementation of [TargetingManipulator]
 */
class DefaultTargetingManipulator(private val deviceCustomParamsBuilderFactory: DeviceCustomParamsBuilder.Factory = DeviceCustomParamsBuilder.Factory) : TargetingManipulator {

    override fun manipulateTargetingMap(
        context: Context,
        consents: Consents,
        targetingParams: Map<String, String>,
        deviceTargetingMappings: Map<String, String>
    ): Map<String, String> {
        // Copying leaves the caller's map untouched. Device params are put afterwards, so they win
        // on duplicate keys: a targeting key that the device builder also produces ends up with
        // the device value.
        val result: MutableMap<String, String> = targetingParams.toMutableMap()
        result.putAll(
                deviceCustomParamsBuilderFactory.create(canUseDeviceClass = consents.canUseDeviceClass)
                        .create(
                                context = context,
                                isTargetedAdsEnabled = consents.isTargetedAdsEnabled,
                                storeAndOrAccessInfoAllowed = consents.storeAndOrAccessInfoAllowed,
                                mappings = deviceTargetingMappings
                        )
        )
        return result
    }
}
