/*
 * Feeds a ViewPager with one EditionPageView per page, taking the pages of all sections in order
 * as one flat list. The adapter observes the activity's lifecycle so that the page the pager makes
 * primary is told it is visible only while the activity is started. setPrimaryItem and the start
 * and stop handlers share a weak reference to that page: the first records it, and the others show
 * or hide it when the activity starts or stops. The started flag is seeded from the lifecycle
 * state before the observer is registered.
 */
package nl.pellatix.edition.ui.tabletedition

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.forEach
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.Tolbaaken.log
import com.q42.tolbaaken.TolbaakenLogLevel

import java.lang.ref.WeakReference

import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.Page
import nl.pellatix.data.datamodel.Section
import nl.pellatix.edition.ui.tabletedition.widget.EditionPageView

/**
 * Pager adapter showing one EditionPageView per page of an edition.
 *
 */
class TeaserPagerAdapter(
    private val context: AppCompatActivity,
    private val edition: Edition,
    private val storagePathPrefix: String,
    private val measurementId: Int?
) : PagerAdapter(), DefaultLifecycleObserver {

    /**
     * Sections are taken in order and their pages appended; null sections or null page lists add
     * nothing, so such an edition gives a count of zero.
     */
    private val items = edition.sections?.fold(mutableListOf<Page>()) { result, section ->
        result.apply {
            addAll(section.pages ?: mutableListOf())
        }
    } ?: mutableListOf()

    /**
     * Whether the activity is at least STARTED; onStart and onStop only act when this flips, so
     * repeated callbacks do nothing.
     */
    private var started = false

    /**
     * Weak so the adapter does not keep a destroyed page view alive; once it is collected, start
     * and stop have nothing to update.
     */
    private var currentVisiblePage: WeakReference<EditionPageView>? = null

    private fun handleStart() {
        currentVisiblePage?.get()?.let {
            Tolbaaken.logger?.log(message = "Adapter: mark visible: $it", level = TolbaakenLogLevel.Debug)
            it.setVisibility(true)
        }
    }

    private fun handleStop() {
        currentVisiblePage?.get()?.let {
            it.setVisibility(false)
            Tolbaaken.logger?.log(message = "Adapter: mark not visible $it", level = TolbaakenLogLevel.Debug)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A null section leaves topBarHeight null, which the page treats as the standard header
        // height.
        val section: Section? = edition.getSectionByPageIndex(position)

        Tolbaaken.logger?.log(
            message = "Creating a new view, measurementId: $measurementId",
            level = TolbaakenLogLevel.Debug
        )

        // Every view starts hidden; only setPrimaryItem makes one visible.
        val view = EditionPageView(
            context = context,
            page = items[position],
            storagePathPrefix = storagePathPrefix,
            editionDateMillis = edition.issueDate,
            topBarHeight = section?.topBar?.height,
            index = position,
            visible = false
        ).apply {
            this.measurementId = this@TeaserPagerAdapter.measurementId
        }

        container.addView(view)
        return view
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, page: Any) {
        super.setPrimaryItem(container, position, page)
        // Identity comparison, because the pager's key object is the view itself.
        if (page === currentVisiblePage?.get()) {
            // Reselecting the same page -> ignore.
            return
        }

        // Hides every other EditionPageView in the container, so only the primary page can report
        // itself visible.
        container.forEach {
            if (it != page) {
                (it as? EditionPageView)?.setVisibility(false)
            }
        }

        if (page is EditionPageView) {
            currentVisiblePage = WeakReference(page)
            // Visible only if the activity is started; otherwise handleStart shows it when onStart
            // arrives.
            page.setVisibility(started)
        } else {
            Tolbaaken.logger?.log(
                message = "Error; page !is EditionPageView; page: ${page.javaClass}",
                level = TolbaakenLogLevel.Error
            )
        }
    }

    override fun isViewFromObject(view: View, other: Any): Boolean {
        // instantiateItem returns the view as its key, so identity is the whole check.
        return view === other
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!started) {
            handleStart()
            started = true
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        if (started) {
            handleStop()
            started = false
        }
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    init {
        // Reading the state first means the catch-up events that addObserver delivers for an
        // already started activity hit the started guard and are ignored.
        started = context.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        context.lifecycle.addObserver(this)
    }
}
