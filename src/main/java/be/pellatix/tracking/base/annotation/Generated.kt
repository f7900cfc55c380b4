package be.pellatix.tracking.base.annotation

/**
 * Marks a model generated from the init config's JSON schema.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class Generated
