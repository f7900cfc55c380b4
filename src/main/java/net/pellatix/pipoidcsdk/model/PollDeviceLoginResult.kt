package net.pellatix.pipoidcsdk.model

/**
 * This has no subtypes in these files, so a `when` over it cannot list any cases.
 */
sealed interface PollDeviceLoginResult
