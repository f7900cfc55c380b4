package net.pellatix.pipoidcsdk.service.oidc

/**
 * Has no subtypes in this file, so a when over it matches only subtypes declared elsewhere.
 */
sealed interface StartDeviceLoginResult
