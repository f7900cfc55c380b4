package be.pellatix.advertising.banner.base.annotation

/**
 * Marks model code that is written in the shape a generator would give it, so coverage reports
 * leave it out.
 */
@Retention(AnnotationRetention.BINARY)
annotation class Generated
