package com.pellatix.temptationsdk.base

/**
 * Thrown when the TemptationInitBundle lacks a parameter the SDK cannot work without.
 */
class ConfigException(message: String) : Exception(message)
