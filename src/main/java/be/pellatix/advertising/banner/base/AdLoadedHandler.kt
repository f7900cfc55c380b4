package be.pellatix.advertising.banner.base

/**
 * Marker type with no members; it declares no callbacks itself.
 */
interface AdLoadedHandler
