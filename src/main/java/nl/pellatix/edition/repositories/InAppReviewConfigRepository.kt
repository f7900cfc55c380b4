/*
 * Contract for deciding, timing and recording the in-app review prompt.
 */
package nl.pellatix.edition.repositories

interface InAppReviewConfigRepository {
    fun shouldTriggerInAppReviewDialog(): Boolean

    fun requiredSectionsToScroll(): Int

    fun markShown()
}
