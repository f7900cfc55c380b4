/*
 * Resolves a condition name from ad configuration into the runtime value it refers to. findField
 * chooses the subtype by name, and each subtype computes its value once, in its initializer, from
 * client targeting, the Device, a version provider or the name itself. Unknown names give null, so
 * the result is nullable.
 */
package be.pellatix.advertising.banner.model

import android.content.Context
import be.pellatix.advertising.banner.base.Device
import be.pellatix.advertising.banner.builder.util.AppVersionProvider
import be.pellatix.advertising.banner.builder.util.SdkVersionProvider

sealed class ConditionalConfigField {

    abstract val value: Any?

    @Suppress("ComplexMethod")
    companion object {
        // The prefix test runs first, so "targeting:os" becomes a Targeting lookup of the key
        // "os", not a DeviceOs. All other names must match exactly, case included. A new Device is
        // built on each call unless one is passed in.
        fun findField(
            context: Context,
            conditionField: String,
            clientTargeting: Map<String, String?>,
            sdkVersionProvider: SdkVersionProvider = SdkVersionProvider,
            appVersionProvider: AppVersionProvider = AppVersionProvider,
            device: Device = Device()
        ) = when {
            conditionField.startsWith("targeting:") -> Targeting(conditionField, clientTargeting)
            conditionField == "deviceType" -> DeviceType(conditionField, device, context)
            conditionField == "os" -> DeviceOs(conditionField, device)
            conditionField == "osVersion" -> DeviceOsVersion(conditionField, device)
            conditionField == "sdkVersion" -> SdkInfo(sdkVersionProvider)
            conditionField == "appVersion" -> AppInfo(appVersionProvider, context)
            conditionField == "date" -> Date(conditionField)
            else -> null
        }
    }

    /**
     * For "targeting:age" the key "age" is looked up, and an absent key and a key mapped to null
     * both give null. Equality compares the field and the map, not the value.
     */
    data class Targeting(
        private val field: String,
        private val targeting: Map<String, String?>
    ) : ConditionalConfigField() {

        // Looks up the client targeting entry named after the "targeting:" prefix
        override val value = targeting[field.removePrefix("targeting:")]
    }

    data class DeviceType(
        private val field: String,
        private val device: Device,
        private val context: Context
    ) : ConditionalConfigField() {

        /**
         * Unlike os and osVersion, the device type needs the Context.
         */
        override val value = device.type(context)
    }

    data class DeviceOs(
        private val field: String,
        private val device: Device
    ) : ConditionalConfigField() {

        override val value = device.os
    }

    data class DeviceOsVersion(
        private val field: String,
        private val device: Device
    ) : ConditionalConfigField() {

        override val value = device.systemVersion
    }

    data class SdkInfo(
        private val sdkVersionProvider: SdkVersionProvider
    ) : ConditionalConfigField() {

        override val value = sdkVersionProvider.version
    }

    data class AppInfo(
        private val appVersionProvider: AppVersionProvider,
        private val context: Context
    ) : ConditionalConfigField() {

        override val value = appVersionProvider.version(context)
    }

    /**
     * The value is the condition name itself, so it is always "date" when built through findField.
     * Nothing here reads a clock.
     */
    data class Date(
        private val field: String
    ) : ConditionalConfigField() {

        override val value = field
    }
}
