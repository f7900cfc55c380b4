package net.pellatix.pipoidcsdk.client

/**
 * Outcome of [net.pellatix.pipoidcsdk.PipOidc.checkSso]: either [NoSessionsDetected] or one of the
 * [SessionsDetected] variants.
 */
sealed interface CheckSsoResult
