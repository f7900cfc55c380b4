package nl.pellatix.edition.ui.tabletedition.widget

import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.Section

/**
 * Interface for defining a swipe or scroll effect.
 *
 */
interface SwipeEffect {

    /**
     * Method invoked when swiping is progressing.
     *
     * @param effectProgress the data object holding the progress
     * details of the swipe action
     */
    fun onSwiping(effectProgress: EffectProgress)

    /**
     * Data class holding information about swiping progress.
     */
    class EffectProgress(
        /**
         * Initial effect position
         */
        fromPosition: SectionPosition,
        /**
         * Target effect position
         */
        toPosition: SectionPosition,
        progress: Float = 0f,
        useMask: Boolean = true,
        fromTap: Boolean = false,
        isReverseScroll: Boolean = false
    ) {

        /**
         * Swipe or scroll starting position
         */
        var fromPosition: SectionPosition = fromPosition
            private set

        /**
         * Swipe or scroll target position
         */
        var toPosition: SectionPosition = toPosition
            private set

        /**
         * State of the swipe/scroll
         * 0 meaning not started, and 1 meaning complete.
         */
        var progress: Float = progress
            private set
        /**
         * Whether to use a mask for darkening the background.
         */
        var useMask: Boolean = useMask
            private set

        /**
         * Whether this is swipe follows a user tap.
         */
        var fromTap: Boolean = fromTap
            private set

        /**
         * Whether this a swipe was reversed midway.
         */
        var isReverseScroll: Boolean = isReverseScroll
            private set

        // The positions are stored in order, so fromPosition is never greater than toPosition. A
        // backward swipe is kept only in isReverseScroll.
        fun update(
            fromPosition: SectionPosition,
            toPosition: SectionPosition,
            progress: Float,
            useMask: Boolean,
            fromTap: Boolean,
            isReverseScroll: Boolean
        ) {
            // Compares by section, then page, then progress, following SectionPosition.compareTo.
            if (fromPosition > toPosition) {
                this.fromPosition = toPosition
                this.toPosition = fromPosition
            } else {
                this.fromPosition = fromPosition
                this.toPosition = toPosition
            }
            this.progress = progress
            this.useMask = useMask
            this.fromTap = fromTap
            this.isReverseScroll = isReverseScroll
        }

        override fun toString(): String {
            // Shows only absPage for each position, so two different positions can print the same.
            return "EffectProgress(fromPosition=${fromPosition.absPage}, toPosition=${toPosition.absPage}, progress=$progress)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EffectProgress) return false

            if (fromPosition != other.fromPosition) return false
            if (toPosition != other.toPosition) return false
            // compareTo treats NaN as equal to NaN, which keeps equals consistent with hashCode.
            if (progress.compareTo(other.progress) != 0) return false
            if (useMask != other.useMask) return false
            if (fromTap != other.fromTap) return false
            if (isReverseScroll != other.isReverseScroll) return false

            return true
        }

        override fun hashCode(): Int {
            var result = fromPosition.hashCode()
            result = 31 * result + toPosition.hashCode()
            result = 31 * result + progress.hashCode()
            result = 31 * result + useMask.hashCode()
            result = 31 * result + fromTap.hashCode()
            result = 31 * result + isReverseScroll.hashCode()
            return result
        }
    }

    /**
     * Class containing ID data of a section's page.
     * Ordering comparison of this object involves comparing [sectionIndex]
     * first and [pageIndex] second.
     */
    class SectionPosition(
        /**
         * The unique identifier for a section. This is specific to an [Edition]
         */
        sectionIndex: Int,
        /**
         * The unique identifier for a page within a section. This is specific to an [nl.pellatix.data.datamodel.Section]
         */
        pageIndex: Int,
        progress: Float,
        /**
         * The absolute page number within the edition.
         */
        absPage: Int,
        progressPixels: Int
    ): Comparable<SectionPosition> {

        /**
         * The index of the section within the edition.
         */
        var sectionIndex = sectionIndex
            private set
        /**
         * The index of the page within the section.
         */
        var pageIndex = pageIndex
            private set
        /**
         * The transition progress at this position.
         */
        private var progress: Float = progress
        /**
         * The absolute page number within the edition.
         */
        var absPage = absPage
            private set
        /**
         * The relative number of pixels to the left edge of the page.
         */
        private var progressPixels = progressPixels

        /**
         * Set scroll progress and position for getting swipe progress.
         */
        fun setFromTransitionProgress(
            section: Section,
            config: Edition,
            absolutePageIndex: Int,
            progress: Float,
            progressPixels: Int
        ) {
            // If the section has no pages, pageIndex is 0. If the page is not found in the
            // section, indexOf gives -1.
            pageIndex = section.pages?.indexOf(config.getPageByPageIndex(absolutePageIndex)) ?: 0
            // A missing section list gives 0, and a section not in the list gives -1.
            sectionIndex = config.sections?.indexOf(section) ?: 0
            this.absPage = absolutePageIndex
            this.progressPixels = progressPixels
            this.progress = progress
        }

        /**
         * Order ignores absPage and progressPixels, so two positions can compare as 0 while equals
         * is false.
         */
        override fun compareTo(other: SectionPosition): Int {
            return if (sectionIndex != other.sectionIndex) {
                // Subtraction is used as the sign. Indices are expected to be small, so the
                // difference does not overflow.
                sectionIndex - other.sectionIndex
            } else if (pageIndex != other.pageIndex) {
                pageIndex - other.pageIndex
            } else if (progress < other.progress) {
                -1
            } else if (progress > other.progress) {
                1
            } else 0
        }

        /**
         * Unlike compareTo, this also compares absPage and progressPixels.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionPosition) return false

            if (sectionIndex != other.sectionIndex) return false
            if (pageIndex != other.pageIndex) return false
            if (progress.compareTo(other.progress) != 0) return false
            if (absPage != other.absPage) return false
            if (progressPixels != other.progressPixels) return false

            return true
        }

        override fun hashCode(): Int {
            var result = sectionIndex.hashCode()
            result = 31 * result + pageIndex.hashCode()
            result = 31 * result + progress.hashCode()
            result = 31 * result + absPage.hashCode()
            result = 31 * result + progressPixels.hashCode()
            return result
        }

        override fun toString(): String {
            return "SectionPosition(" +
                    "sectionIndex=$sectionIndex, " +
                    "pageIndex=$pageIndex, " +
                    "progress=$progress, " +
                    "absPage=$absPage, " +
                    "progressPixels=$progressPixels" +
                    ")"
        }
    }
}
