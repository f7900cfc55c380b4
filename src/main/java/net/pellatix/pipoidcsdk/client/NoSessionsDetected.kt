package net.pellatix.pipoidcsdk.client

/**
 * A check result with no usable session; its private reason surfaces only through toString and
 * equality.
 */
data class NoSessionsDetected(
    private val reason: NoSessionReason
) : CheckSsoResult
