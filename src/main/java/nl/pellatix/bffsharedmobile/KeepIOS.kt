package nl.pellatix.bffsharedmobile

/** Marks shared feed model parts that the iOS build of this module keeps. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.BINARY)
annotation class KeepIOS
