package nl.pellatix.common.annotation

/** Marks code that the tablet (edition) app uses. */
@Retention(AnnotationRetention.SOURCE)
annotation class TabletUsage
