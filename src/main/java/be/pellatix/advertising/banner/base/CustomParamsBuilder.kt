package be.pellatix.advertising.banner.base

/**
 * A marker contract for custom params builders.
 */
@Suppress("MemberVisibilityCanBePrivate")
internal interface CustomParamsBuilder
