package be.pellatix.advertising.banner.base.annotation

/**
 * Marks the public API that the SDK's documentation describes.
 */
@Retention(AnnotationRetention.BINARY)
annotation class InDocumentation
