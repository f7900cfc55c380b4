package nl.pellatix.common.annotation

/** Marks code that the React Native side calls, so it must keep its name and signature. */
@Retention(AnnotationRetention.SOURCE)
annotation class ReactNativeUsage
