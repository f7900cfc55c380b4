package be.pellatix.tracking.base.annotation

/**
 * Marks a type that belongs to the SDK's documented public API.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class InDocumentation
