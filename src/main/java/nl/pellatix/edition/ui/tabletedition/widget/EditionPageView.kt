/*
 * Hosts a React Native teaser-grid component for one edition page. The constructor captures the
 * page data and formats the edition date. Attaching to a window starts the React application with
 * props from createProps, and detaching unmounts it. Later size and visibility changes rebuild or
 * patch the props bundle and assign it to appProperties. The last measured height is kept in a
 * companion field shared by all instances, so a page that attaches before it has been sized starts
 * with the height of whichever page was sized most recently.
 */
package nl.pellatix.edition.ui.tabletedition.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.ViewGroup

import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.Tolbaaken.log
import com.q42.tolbaaken.TolbaakenLogLevel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import nl.pellatix.common.extensions.listToBundle
import nl.pellatix.common.extensions.toBundle
import nl.pellatix.common.extensions.toDp
import nl.pellatix.data.datamodel.Page
import nl.pellatix.data.datamodel.TopBarHeight
import nl.pellatix.edition.R
import nl.pellatix.edition.ReactNativeHostFactory

/**
 *  This view renders a single edition page as a React Native teaser grid.
 */
@SuppressLint("ViewConstructor")
class EditionPageView : ReactRootView {

    // Some page properties
    private val rnInstanceManager: ReactInstanceManager
    val page: Page
    val storagePathPrefix: String
    val editionDateMillis: Long
    private val editionDateString: String
    val topBarHeight: TopBarHeight?
    val index: Int
    var visible: Boolean
    var measurementId: Int? = null

    /**
     * Set on attach and cleared on detach; setVisibility only touches appProperties while this is
     * true, and setAttached lets callers override it.
     */
    private var isAttached: Boolean = false

    /**
     * The view is themed from the application context wrapped in the edition theme, not from the
     * passed context itself.
     */
    constructor(
        context: Context,
        page: Page,
        storagePathPrefix: String,
        editionDateMillis: Long,
        topBarHeight: TopBarHeight?,
        index: Int,
        visible: Boolean
    ) : super(ContextThemeWrapper(context.applicationContext, R.style.EditionViewerAppTheme)) {

        this.page = page
        this.storagePathPrefix = storagePathPrefix
        this.editionDateMillis = editionDateMillis
        this.topBarHeight = topBarHeight
        this.index = index
        this.visible = visible

        rnInstanceManager = ReactNativeHostFactory.getInstance(context).reactNativeInstanceManager
        layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        // SimpleDateFormat is not thread-safe and this instance is shared by all pages, so
        // formatting is serialized on it.
        synchronized(Companion.dateFormat) {
            editionDateString = Companion.dateFormat.format(Date(editionDateMillis))
        }
    }

    override fun onAttachedToWindow() {
        Tolbaaken.logger?.log(message = "onAttachedToWindow; Init react page $index; visible: $visible", level = TolbaakenLogLevel.Debug)

        // The view has no size yet at attach time, so the shared lastScreenHeight is used; it is
        // zero if no page has been sized yet.
        this.startReactApplication(rnInstanceManager, ReactComponents.TeaserGrid.reactName, createProps(visible, lastScreenHeight))
        super.onAttachedToWindow()
        isAttached = true
    }

    override fun onDetachedFromWindow() {
        Tolbaaken.logger?.log(message = "onDetachedFromWindow; Init react page $index; visible: $visible", level = TolbaakenLogLevel.Debug)
        super.onDetachedFromWindow()
        // Unmount the React application from this root view.
        unmountReactApplication()
        isAttached = false
    }

    private fun createProps(
        visible: Boolean,
        viewHeightPx: Int
    ): Bundle {
        return Bundle().apply {
            // A null grid or null teaser list is sent as an empty array, while missing grid
            // styling is stored as null.
            putParcelableArray("grid", (page.grid?.listToBundle() ?: emptyArray()))
            putParcelableArray("teasers", (page.teasers?.listToBundle() ?: emptyArray()))
            putParcelable("gridStyling", (page.renderingDefinition.grid)?.toBundle())
            // The page number in the screen name is one-based; index 0 yields the suffix
            // home/pagina_1.
            putString("screenName", "$editionDateString/home/pagina_${index + 1}")
            putInt("pageIndex", index)

            // Only TopBarHeight.large selects the tall header; any other value, including null,
            // uses the standard height.
            val topBarHeightDp = if (topBarHeight == TopBarHeight.large) {
                resources.getDimension(R.dimen.section_header_height_large).toDp().toInt()
            } else {
                resources.getDimension(R.dimen.section_header_height).toDp().toInt()
            }

            val statusBarHeightDp = resources.getDimension(R.dimen.edition_status_bar_height).toDp().toInt()
            val sectionNavigationHeightDp = resources.getDimension(R.dimen.section_navigation_height).toDp().toInt()

            // Every height given to the component is converted with toDp and truncated to a whole
            // number by toInt.
            val totalHeightDp = viewHeightPx.toFloat().toDp().toInt()
            Tolbaaken.logger?.log(
                message = "heightpx $viewHeightPx totalHeightDp $totalHeightDp density ${resources.displayMetrics.density} statusBarHeightDp $statusBarHeightDp topBarHeightDP $topBarHeightDp sectionNavigationHeightDp $sectionNavigationHeightDp",
                level = TolbaakenLogLevel.Info
            )

            putInt("statusBarHeight", statusBarHeightDp)

            putBundle(
                "dimensions",
                Bundle().apply {
                    putInt("pageHeight", totalHeightDp)
                    putInt("sectionHeaderHeight", topBarHeightDp)
                    putInt("sectionNavigationHeight", sectionNavigationHeightDp)
                })

            putString("storagePathPrefix", storagePathPrefix)
            putBoolean("pageIsVisible", visible)
        }
    }

    fun setAttached(value: Boolean) {
        isAttached = value
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // only recreate the props when the height really changed
        if (oldh != h) {
            appProperties = createProps(visible, h)
        }
        // Written to the companion field, so it becomes the starting height for any page that
        // attaches afterwards.
        lastScreenHeight = h
    }

    fun setVisibility(visible: Boolean) {
        // Setting the same value again does nothing, so repeated calls from the adapter cost
        // nothing.
        if (visible != this.visible) {
            this.visible = visible
            if (isAttached) {
                // If no props are set yet, a bundle is built from the current height; the flag is
                // then overwritten and the bundle reassigned so the root receives it.
                val props = appProperties ?: createProps(visible, height)
                props.putBoolean("pageIsVisible", visible)
                appProperties = props
            }
        }
    }

    companion object {
        private var lastScreenHeight = 0

        /**
         * Full Dutch weekday plus day-month-year, always in the Amsterdam time zone, so the screen
         * name does not depend on the device's zone.
         */
        val dateFormat = SimpleDateFormat("EEEE dd-MM-yyyy", Locale("nl")).apply {
            timeZone = TimeZone.getTimeZone("Europe/Amsterdam")
        }
    }
}
