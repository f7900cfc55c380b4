/*
 * Turns ViewPager scroll callbacks and animated tap navigation into one shared EffectProgress that
 * describes the section being left and the section being entered, then hands it to each registered
 * SwipeEffect. The PageWatcher attached to the pager forwards offsets only while the pager is
 * dragging or settling; handleScroll picks the page pair, updateNavigationProgress fills two
 * reused SectionPosition objects, and dispatchScroll calls onSwiping on every effect. Both
 * dispatch paths reuse the same progress instance, so its values change on the next scroll.
 * Nothing is dispatched until setEdition has supplied a non-null edition.
 */
package nl.pellatix.edition.ui.tabletedition.widget

import androidx.viewpager.widget.ViewPager

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import java.util.ArrayList
import java.util.ConcurrentModificationException

import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.Section

/**
 * Communisisiert tussen effectProgress en onAnimatedScroll( smooth bij scrollen) en
 * viewPager #cache#
 */
class SwipeEffectHandler {

    /**
     * While null, updateNavigationProgress returns false, so scroll and animation callbacks reach
     * no effect.
     */
    private var edition: Edition? = null
    /**
     * Set only for the duration of the dispatchScroll loop; addEffect and removeEffect throw while
     * it is true.
     */
    private var isDispatching = false
    private val effects = ArrayList<SwipeEffect>()
    private val pageWatcher = PageWatcher()
    /**
     * The two section positions are overwritten in place on every update and wrapped once in
     * cachedNavigationProgress, so no new objects are created per scroll frame.
     */
    private val toSectionCache: SwipeEffect.SectionPosition = SwipeEffect.SectionPosition(0, 0, 0f, 0, 0)
    private val fromSectionCache: SwipeEffect.SectionPosition = SwipeEffect.SectionPosition(0, 0, 0f, 0, 0)
    private val cachedNavigationProgress = SwipeEffect.EffectProgress(fromSectionCache, toSectionCache)


    fun setEdition(edition: Edition?) {
        this.edition = edition
    }

    /**
     * Fills the shared section positions and then recycle from the edition's sections; returns
     * false, so the caller skips dispatch, when there is no edition or either page index maps to
     * no section.
     */
    private fun updateNavigationProgress(
            recycle: SwipeEffect.EffectProgress,
            fromIndex: Int,
            toIndex: Int,
            progress: Float,
            progressPixels: Int,
            userTap: Boolean
    ): Boolean {
        val edition = edition ?: return false

        val fromSection: Section = edition.getSectionByPageIndex(fromIndex) ?: return false
        val toSection: Section = edition.getSectionByPageIndex(toIndex) ?: return false

        // Tap-driven animations always count as same-section, even when the two pages belong to
        // different sections.
        val isSameSection = userTap || fromSection === toSection
        // For example, from 5 to 3 is backward; handleScroll always passes toIndex = fromIndex +
        // 1, so only onAnimatedScroll can produce true here.
        val isBackward = fromIndex > toIndex

        Tolbaaken.logger?.let {
            Tolbaaken.log(it, null, "toIndex page = ${toIndex} fromIndex = ${fromIndex}", null, TolbaakenLogLevel.Info)
        }


        fromSectionCache.setFromTransitionProgress(
                fromSection, edition, fromIndex, progress, progressPixels
        )

        toSectionCache.setFromTransitionProgress(
                toSection, edition, toIndex, progress, progressPixels
        )


        recycle.update(
                fromSectionCache, toSectionCache,
                progress, isSameSection, userTap, isBackward
        )



        return true
    }


    fun addEffect(effect: SwipeEffect) {
        // Throws when an effect tries to register from inside its own onSwiping callback.
        if (isDispatching) {
            throw ConcurrentModificationException("Cannot change effects during dispatch. Do not register/unregister events in this callback")
        }
        effects.add(effect)
        if (isDispatching) {
            throw ConcurrentModificationException("Became locked during unlock method, this may cause bugs")
        }
    }

    fun removeEffect(effect: SwipeEffect) {
        if (isDispatching) {
            throw ConcurrentModificationException("Cannot change effects during dispatch. Do not register/unregister events in this callback")
        }
        // Removing an effect that is not registered throws instead of being ignored.
        if (!effects.remove(effect)) {
            throw IllegalStateException("Removing an effect that was not added: $effect")
        }
        if (isDispatching) {
            throw ConcurrentModificationException("Became locked during unlock method, this may cause bugs")
        }
    }

    /**
     * The refresh call goes through PageWatcher.onPageScrolled, which only reaches handleScroll
     * while the watcher is in the dragging or settling state; when idle, it returns without
     * dispatching.
     */
    fun attachToViewPager(viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(pageWatcher)
        refresh(viewPager)
    }

    /**
     * Calls effects in registration order with the same mutable progress object.
     */
    private fun dispatchScroll(progress: SwipeEffect.EffectProgress) {
        isDispatching = true
        val effects = effects

        for (i in effects.indices) {
            effects[i].onSwiping(progress)
        }
        isDispatching = false
    }

    fun refresh(viewPager: ViewPager) {
        pageWatcher.onPageScrolled(
            viewPager.currentItem, 0f, 0
        )
    }

    /**
     * Used for programmatic page transitions: progress is the animation fraction, the pixel offset
     * is always 0 and userTap is true.
     */
    public fun onAnimatedScroll(
        fromIndex: Int, toIndex: Int,
        animatedFraction: Float
    ) {
        val shouldBeDispatched = updateNavigationProgress(
            cachedNavigationProgress, fromIndex, toIndex,
            animatedFraction, 0, true
        )

        if (shouldBeDispatched)
            dispatchScroll(cachedNavigationProgress)
    }


    /**
     * For example, page 4 with percent 0.3 reports the move from 4 to 5 at 0.3; percent -0.3
     * reports 3 to 4 and passes -0.3 on unchanged.
     */
    private fun handleScroll(
        page: Int,
        percent: Float,
        offsetPx: Int
    ) {
        var fromIndex = page

        // A negative offset means the user scrolls backwards, so start from the page before the one shown on screen.
        if (percent < 0) {
            fromIndex--
        }

        val shouldBeDispatched = updateNavigationProgress(
            recycle = cachedNavigationProgress,
            fromIndex = fromIndex,
            toIndex = fromIndex + 1,
            progress = percent,
            progressPixels = offsetPx,
            userTap = false
        )

        if (shouldBeDispatched)
            dispatchScroll(cachedNavigationProgress)
    }

    /**
     * Tracks the pager's scroll state so that only offsets from an active drag or settle become
     * effect updates.
     */
    inner class PageWatcher : ViewPager.OnPageChangeListener {

        /**
         * True in the DRAGGING and SETTLING states, false once IDLE.
         */
        private var scrolling = false

        private var page: Int = 0

        constructor() : super()

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager.SCROLL_STATE_DRAGGING -> scrolling = true
                ViewPager.SCROLL_STATE_SETTLING -> scrolling = true
                ViewPager.SCROLL_STATE_IDLE -> scrolling = false
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Offsets reported while idle, including the one from refresh, are ignored.
            if (scrolling) {
                // We're currently waiting for a page change, once settling the position should be updateded set page to position.

                page = position
                handleScroll(position, positionOffset, positionOffsetPixels)

            }
        }

        override fun onPageSelected(position: Int) {
            page = position
        }

    }

}
