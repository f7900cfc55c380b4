/*
 * Device login outcomes; Continue is not sealed, so it can be implemented anywhere.
 */
package net.pellatix.pipoidcsdk.service.oidc

sealed interface DeviceLoginResult {
    interface Continue : DeviceLoginResult
}
