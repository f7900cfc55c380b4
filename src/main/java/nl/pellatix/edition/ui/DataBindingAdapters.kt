package nl.pellatix.edition.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import java.util.WeakHashMap
import kotlin.jvm.JvmStatic
import nl.pellatix.data.datamodel.Edition
import nl.pellatix.edition.ReactNativeHostFactory
import nl.pellatix.edition.domain.editionviewer.EditionWithCurrentPage
import nl.pellatix.edition.repositories.article.storagePathPrefix
import nl.pellatix.edition.ui.tabletedition.EditionCallbacks
import nl.pellatix.edition.ui.tabletedition.widget.ReactComponents
import nl.pellatix.edition.ui.tabletedition.widget.RelativeSwipeEffectDecorator
import nl.pellatix.edition.ui.tabletedition.widget.SwipeEffectDecoratorLayer
import nl.pellatix.edition.ui.tabletedition.widget.SwipeEffectHandler

/**
 * DataBindingAdapters holds additional binding adapters like [sendSwipesTo].
 */
object DataBindingAdapters {

    /**
     * ReactRootViews can only be initialized once, as such we keep track of the ones that already
     * started their React application.
     */
    private val reactInitCache = WeakHashMap<ReactRootView, Boolean>()

    /**
     * Starts the top bar teaser the first time a view gets props, and only pushes new props on
     * later binds. Without a non-null bundle nothing happens.
     */
    @JvmStatic
    @BindingAdapter("teaserProps")
    fun initRootView(view: ReactRootView, oldTeaserBundle: Bundle?, teaserBundle: Bundle?) {
        if (teaserBundle != null) {
            // A ReactRootView may start its application only once, so a cached view is never
            // started again and only has its properties updated.
            if (!reactInitCache.containsKey(view)) {
                // Clear the id so the React root view can be reused.
                view.id = View.NO_ID

                view.startReactApplication(
                    view.rnInstanceManager(),
                    ReactComponents.TopBarTeaser.reactName,
                    teaserBundle
                )
                // The cache holds views weakly, so a root view that is collected drops out without
                // a call to performDetachTopBarTeaser.
                reactInitCache[view] = true
            } else if (teaserBundle != oldTeaserBundle) {
                Tolbaaken.logger?.let { logger ->
                    Tolbaaken.log(
                        logger,
                        null,
                        "Updating teaser for viewHc: ${view.hashCode()} to $teaserBundle",
                        null,
                        TolbaakenLogLevel.Debug
                    )
                }

                view.setAppProperties(teaserBundle)
            }
        }
    }

    /**
     * This binding adapter binds a swipe effect handler to the view pager.
     *
     * @param view the view pager which is used to transmit swipe events to.
     * @param handler handles the swipe events for the effects that we wish to achieve.
     */
    @JvmStatic
    @BindingAdapter(value = ["sendSwipesTo"])
    fun sendSwipesTo(view: ViewPager, handler: SwipeEffectHandler?) {
        Tolbaaken.logger?.let { logger ->
            Tolbaaken.log(
                logger,
                null,
                "BindingAdapters.sendSwipesTo(handler: $handler)",
                null,
                TolbaakenLogLevel.Debug
            )
        }
        handler?.attachToViewPager(view)
    }

    /**
     * This binding adapter sets the edition on the view pager.
     *
     * @param view the view pager.
     * @param edition the edition data, for sections and pages.
     * @param editionWithCurrentPage the edition binding provides the details which allows us to load the page images.
     * @param callbacks for creating events and dealing with the viewpager.
     */
    @JvmStatic
    @BindingAdapter(value = ["edition", "editionViewModel", "callbacks"], requireAll = true)
    fun setEdition(
        view: ViewPager,
        edition: Edition?,
        editionWithCurrentPage: EditionWithCurrentPage?,
        callbacks: EditionCallbacks?
    ) {
        Tolbaaken.logger?.let { logger ->
            Tolbaaken.log(
                logger,
                null,
                "BindingAdapters.setEdition(view: $view, edition: $edition, editionWCP: $editionWithCurrentPage",
                null,
                TolbaakenLogLevel.Debug
            )
        }

        // A null, null-section or empty-section edition leaves the pager untouched and whatever
        // adapter it already had.
        if (edition == null || edition.sections.isNullOrEmpty()) {
            Tolbaaken.logger?.let { logger ->
                Tolbaaken.log(logger, null, "Edition did not have any sections.", null, TolbaakenLogLevel.Error)
            }
            return
        }

        // Data binding may call in before the callbacks are bound, so this bind is skipped and a
        // later one does the work.
        if (callbacks == null)  {
            Tolbaaken.logger?.let { logger ->
                Tolbaaken.log(logger, null, "Callbacks are not yet set", null, TolbaakenLogLevel.Error)
            }
            return
        }

        // The adapter can only be created once the storage path of the archive item is known.
        editionWithCurrentPage?.editionArchiveItem?.storagePathPrefix()?.let { prefix ->
            view.adapter = callbacks.createPagerAdapter(edition, prefix)
            // Smooth scrolling is turned off so the restored page shows at once instead of
            // animating from the first page.
            view.setCurrentItem(editionWithCurrentPage.activePage, false)
        }
    }

    @JvmStatic
    @BindingAdapter("backgroundColor")
    fun setBackGround(view: View, backgroundColor: Int) {
        // Reuses an existing color drawable and redraws only when the color differs, avoiding a
        // new drawable on every bind.
        val currentBackground = view.background
        if (currentBackground is ColorDrawable) {
            if (currentBackground.color != backgroundColor) {
                currentBackground.color = backgroundColor
                currentBackground.invalidateSelf()
            }
        } else {
            view.background = ColorDrawable(backgroundColor)
        }
    }

    /**
     * Each bind adds all decorators again, so binding the same list twice registers them twice.
     */
    @JvmStatic
    @BindingAdapter("swipeEffectDecorators")
    fun sendSwipesTo(view: SwipeEffectDecoratorLayer, decorators: ArrayList<RelativeSwipeEffectDecorator>) {
        decorators.forEach {
            view.addDecorator(it)
        }
    }

    /**
     * Resolves the shared React instance manager for the context of this view.
     */
    private fun View.rnInstanceManager(): ReactInstanceManager = ReactNativeHostFactory.getInstance(context)
        .reactNativeInstanceManager

    /**
     * Unmounts the React application of a started top bar teaser and removes it from the cache.
     */
    @JvmStatic
    fun performDetachTopBarTeaser(view: View) {
        // Only views started through initRootView are unmounted. Other views and repeat calls are
        // ignored.
        if (view is ReactRootView) {
            if (reactInitCache.containsKey(view))  {
                view.unmountReactApplication()
                // Removing the entry lets a later bind start the React application on this view
                // again.
                reactInitCache.remove(view)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("color")
    fun tintDrawables(view: TextView, @ColorInt color: Int) = view.compoundDrawables.forEach {
        // Mutating first keeps the tint from leaking into other views that share the same drawable
        // state. Null slots in the start, top, end and bottom drawables are skipped.
        it?.mutate()?.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(
                color, BlendModeCompat.SRC_ATOP)
    }

    @JvmStatic
    @BindingAdapter("colorFilterDrawable")
    fun tintDrawable(view: ImageView, @ColorInt color: Int) {
        // Mutation isolates this view's drawable from shared state, and a view without a drawable
        // is left alone.
        view.drawable?.mutate()?.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(
                color, BlendModeCompat.SRC_ATOP)
    }

    interface FragmentBinding<T : ViewDataBinding>
}
