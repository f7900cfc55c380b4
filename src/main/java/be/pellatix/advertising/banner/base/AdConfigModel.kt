package be.pellatix.advertising.banner.base

/**
 * Marker type with no members, used as the upper bound for the config type of an AdManager.
 */
interface AdConfigModel
