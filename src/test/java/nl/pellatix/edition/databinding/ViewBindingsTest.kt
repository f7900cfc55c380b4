/*
 * Checks generated view bindings under Robolectric with an AppCompat-themed context. The tests
 * confirm that each binding's root and named views sit where its layout puts them and that
 * AdContainer builds its children through its own binding. They also check that bind throws,
 * naming the view, when a required view is absent. These bindings have no variables, so every
 * assertion reads the view tree right after inflation or construction.
 */
package nl.pellatix.edition.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import be.pellatix.advertising.banner.base.view.AdContainer
import nl.pellatix.edition.feature.component.temptation.databinding.ActivitySubscriptionInfoDpgBinding
import nl.pellatix.edition.feature.component.temptation.databinding.ComponentSubscriptionInfoBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A view binding inflates its layout and binds the views it names.
 * (The media SDK's wait with the modules they live in, those that host fragments with their screens.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewBindingsTest {

    /**
     * Every view below is built on this themed application context.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)

    @Test
    fun adContainerMergesItsLoadingViewsIntoItself() {
        val container = AdContainer(context)

        val binding = container.binding
        // The binding's root is the container itself, so the layout is merged into AdContainer
        // rather than added as a child.
        assertSame(container, binding.root)
        assertSame(container, binding.adContainerTitleTextView.parent)
        assertSame(container, binding.adContainerLabelTextView.parent)
        assertSame(binding.adContainerTitleTextView, container.titleTextView)
        assertSame(binding.adContainerLabelTextView, container.stateLabelTextView)
        // The merge leaves exactly three direct children on the container, two of them the title
        // and state label.
        assertEquals(3, container.childCount)
    }

    @Test
    fun aHiddenAdContainerTakesANewAd() {
        val container = AdContainer(context)
        container.addAd(View(context))
        // The ad is hidden before the second one is added; the new ad must still become the
        // container's current ad.
        container.hideAd()

        val ad = View(context)
        container.addAd(ad)
        assertSame(ad, container.ad)
    }

    @Test
    fun subscriptionInfoBindsTheIncludedComponent() {
        val binding = ActivitySubscriptionInfoDpgBinding.inflate(LayoutInflater.from(context))

        val info = binding.scrollView
        // The included component's root sits directly in the activity's root, and its binding
        // field is that same root.
        assertSame(binding.root, info.root.parent)
        assertSame(info.root, info.componentSubscriptionInfo)
        listOf(
            info.subscribeInfoHeader, info.subscribeInfoIntroText, info.subscribeInfoItunesSteps,
            info.subscribeInfoItunesSubtitle, info.subscribeInfoItunesText, info.subscribeInfoNewspaperConnect,
            info.subscribeInfoNewspaperContactDetails, info.subscribeInfoNewspaperSubtitle,
        ).forEach { assertTrue(it is TextView && it.parent != null) }
        assertSame(binding.root, binding.subscriptionInfoToolbar.parent)
    }

    @Test
    fun appScreensBindTheirViews() {
        val inflater = LayoutInflater.from(context)

        val feedback = ActivityFeedbackBinding.inflate(inflater)
        // The ?. call handles binding fields that are nullable, which view binding generates for
        // views not present in every configuration of the layout.
        listOf(feedback.composeView, feedback.fragmentContainer, feedback.menuLayout, feedback.progressBar)
            .forEach { assertSame(feedback.root, it?.parent) }
        val articleDetail = FragmentArticleDetailBinding.inflate(inflater)
        listOf(articleDetail.articleDetailRootview, articleDetail.errorView, articleDetail.progress)
            .forEach { assertSame(articleDetail.root, it.parent) }
    }

    @Test
    fun aMissingRequiredViewIsNamed() {
        val notTheLayout = ConstraintLayout(context)

        // A bare ConstraintLayout has none of the component's ids, so bind throws a
        // NullPointerException whose message ends with the first required view it could not find.
        val error = assertThrows(NullPointerException::class.java) { ComponentSubscriptionInfoBinding.bind(notTheLayout) }
        assertTrue(error.message!!, error.message!!.endsWith("id/subscribe_info_header"))
    }
}
