package com.pellatix.temptationsdk.base.log

/**
 * Symbolic log levels, mapped onto [android.util.Log] priorities
 */
internal enum class LogDogLevel {
    /**
     * Declaration order is not severity order: Debug precedes Verbose, so compare via
     * getAndroidLogPriority, not ordinal.
     */
    Debug,
    Verbose,
    Info,
    Warn,
    Error
}
