/*
 * Runs the app's data-binding layouts under Robolectric on the JVM, with one AppCompat-themed
 * context and inflater per test instance. Most tests inflate a layout into its generated binding
 * and set its variables. They then call executePendingBindings so the values reach the views, and
 * read view state or fire clicks whose callbacks record into local lists or counters. The sw600dp
 * test switches the resource qualifier, so the same layouts resolve to their Sw600dp binding
 * classes. The last tests call DataBindingUtil.bind, DataBinderMapperImpl and BR directly to check
 * root-tag lookup, rebinding and BR name lookup.
 */
package nl.pellatix.edition.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import java.util.Locale
import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.Section
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataArticle
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataBodyWrapper
import nl.pellatix.domain.cnv.pdf.data.enity.ArticleDataElement
import nl.pellatix.edition.BR
import nl.pellatix.edition.DataBinderMapperImpl
import nl.pellatix.edition.R
import nl.pellatix.edition.ui.cnv.CnvNavigationItemCallback
import nl.pellatix.edition.ui.cnv.CnvPageErrorRetryCallback
import nl.pellatix.edition.ui.tabletedition.EditionBindingModel
import nl.pellatix.edition.ui.tabletedition.EditionCallbacks
import nl.pellatix.edition.ui.tabletedition.widget.FeatureManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Each data-binding layout inflates through DataBindingUtil into
 * its binding class, and setting the binding's variables updates its views; then the mapper's rules
 * (root tags, sw600dp variants, BR names) those bindings rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingLayoutsTest {

    /**
     * Wraps the Robolectric application in an AppCompat light theme so that theme attributes used
     * by the inflated layouts resolve; JUnit builds a fresh instance, and so a fresh context, for
     * every test.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
    /**
     * Every inflation below goes through this inflater, so all views carry the themed context.
     */
    private val inflater = LayoutInflater.from(context)

    @Test
    fun editionViewerFollowsItsModelAndReportsTheTopBarsClicks() {
        // A null parent with attachToRoot false leaves the root detached; nothing measures or lays
        // it out unless a test does so.
        val binding = DataBindingUtil.inflate<ActivityEditionViewerBinding>(inflater, R.layout.activity_edition_viewer, null, false)
        // The feature manager gets a fixed nl-NL locale, and the model's second argument is null.
        val model = EditionBindingModel(FeatureManagerImpl(context, Locale("nl", "NL")), null)
        val clicks = mutableListOf<String>()
        // Assigning model and callbacks only schedules a rebind; the views change at the
        // executePendingBindings call below.
        binding.model = model
        binding.callbacks = object : EditionCallbacks {
            // No edition is ever shown here, so any call to createPagerAdapter fails the test
            // through error().
            override fun createPagerAdapter(edition: Edition, storagePathPrefix: String): PagerAdapter = error("no edition is shown")
            override fun onSectionClicked(section: Section) { clicks += "section ${section.title}" }
            override fun onMenuClicked() { clicks += "menu" }
            override fun onDigitalPaperClicked() { clicks += "newspaper" }
        }
        // The first rebind applies the model's initial state: paywall gone and section navigation
        // clickable.
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.paywallContainer.visibility)
        assertTrue(binding.sectionNavigationContainer.isClickable)

        // Flipping showingPaywall and rebinding must show the paywall and make both the section
        // navigation and the large bar's PDF button unclickable.
        model.showingPaywall = true
        binding.executePendingBindings()

        assertEquals(View.VISIBLE, binding.paywallContainer.visibility)
        assertFalse(binding.sectionNavigationContainer.isClickable)
        val large = binding.includeTopNavigationLeft.includeTopNavigationLarge
        assertFalse(large.topNavPdfButton.isClickable)
        // The large bar in the left include and the regular bar in the right include both route
        // their menu button to onMenuClicked, so two clicks give exactly two "menu" entries and
        // nothing else.
        large.topNavMenuButton.performClick()
        binding.includeTopNavigationRight.includeTopNavigationRegular.topNavMenuButton.performClick()
        assertEquals(listOf("menu", "menu"), clicks)
    }

    @Test
    fun editionViewerBoxTakesTheOfferedWidthOnceItsAspectIsFreed() {
        val binding = DataBindingUtil.inflate<ActivityEditionViewerBinding>(inflater, R.layout.activity_edition_viewer, null, false)
        // The detached root is measured at exactly 1000 by 600 and laid out at the same bounds,
        // standing in for a layout pass.
        fun layOut() = binding.root.run {
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 600)
        }
        layOut()
        // With its aspect fixed, the box takes only 800 of the 1000 pixels offered.
        assertEquals(800, binding.editionViewerFixedAspectRatio.width)

        // The flag is changed between two layout passes, so the second measure sees the freed
        // aspect and the box fills all 1000 pixels.
        binding.editionViewerFixedAspectRatio.fixedAspect = false
        layOut()

        assertEquals(1000, binding.editionViewerFixedAspectRatio.width)
    }

    @Test
    fun cnvArticleDetailsShowTheArticleAndHideWhatItLacks() {
        // The static inflate picks the binding implementation from the resolved layout; under the
        // default configuration that is the plain Impl, not the Sw600dp one.
        val binding = FragmentCnvArticleDetailsBinding.inflate(inflater, null, false)
        assertTrue(binding is FragmentCnvArticleDetailsBindingImpl)

        // An empty topTitle must hide the top-title view, and a null location/date string must
        // hide that view too.
        binding.articleDataArticle = article(topTitle = "", title = "De titel", intro = "De intro", author = "A. Auteur")
        binding.formattedLocationAndPublicationDateString = null
        binding.executePendingBindings()

        assertEquals("De titel", binding.textViewCnvArticleDetailsFragmentTitle.text.toString())
        assertEquals("A. Auteur", binding.textViewCnvArticleDetailsFragmentAuthor.text.toString())
        assertEquals(View.GONE, binding.textViewCnvArticleDetailsFragmentTopTitle.visibility)
        assertEquals(View.GONE, binding.textViewCnvArticleDetailsFragmentLocationDate.visibility)

        // A non-null string both shows the view and becomes its text.
        binding.formattedLocationAndPublicationDateString = "Amsterdam, 1 mei"
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.textViewCnvArticleDetailsFragmentLocationDate.visibility)
        assertEquals("Amsterdam, 1 mei", binding.textViewCnvArticleDetailsFragmentLocationDate.text.toString())
    }

    @Test
    fun cnvBodyElementsShowTheirText() {
        val subtitle = ComponentCnvArticleDetailSubtitleBinding.inflate(inflater, null, false)
        val bodytext = ComponentCnvArticleDetailBodytextBinding.inflate(inflater, null, false)

        // The text is the element's first argument; the root of each of these layouts is the
        // TextView itself, which is why the assertions below cast root.
        subtitle.articleDataElement = ArticleDataElement("Tussenkop", "SUBTITLE")
        bodytext.articleDataElement = ArticleDataElement("Een alinea.", "BODYTEXT")
        subtitle.executePendingBindings()
        bodytext.executePendingBindings()

        assertEquals("Tussenkop", (subtitle.root as TextView).text.toString())
        assertEquals("Een alinea.", (bodytext.root as TextView).text.toString())
    }

    @Test
    fun cnvPageErrorShowsItsMessageAndRetries() {
        val binding = FragmentCnvPageErrorBinding.inflate(inflater, null, false)
        var retries = 0
        binding.callbacks = object : CnvPageErrorRetryCallback {
            override fun onRetryClicked() { retries++ }
        }
        binding.title = "Niet gevonden"
        binding.message = "Deze pagina is er niet."
        // The icon is a drawable resource id; a Drawable does not expose which resource it came
        // from, so Robolectric's shadow is asked for createdFromResId.
        binding.icon = R.drawable.error_generic_icon
        binding.executePendingBindings()

        assertEquals("Niet gevonden", binding.textViewCnvPageErrorFragmentTitle.text.toString())
        assertEquals("Deze pagina is er niet.", binding.textViewCnvPageErrorFragmentMessage.text.toString())
        assertEquals(R.drawable.error_generic_icon, shadowOf(binding.imageViewCnvPageErrorFragmentImage.drawable).createdFromResId)
        // The click target is the frame layout around the button, and one click must call
        // onRetryClicked exactly once.
        binding.frameLayoutCnvPageErrorFragmentButton.performClick()
        assertEquals(1, retries)
    }

    @Test
    fun cnvNavigationItemShowsAndReportsItsPage() {
        val binding = ListItemCnvNavigationBinding.inflate(inflater, null, false)
        val clicked = mutableListOf<Int>()
        binding.callback = object : CnvNavigationItemCallback {
            override fun onThumbnailItemClicked(pageNumber: Int) { clicked += pageNumber }
        }
        // The Int page number is shown as text, found by searching the whole item rather than one
        // named view.
        binding.pageNumber = 12
        binding.executePendingBindings()

        assertTrue(binding.root.findViewWithText("12"))
        // The image click passes the bound page number, 12, to the callback.
        binding.imageViewListItemCnvNavigationImage.performClick()
        assertEquals(listOf(12), clicked)
    }

    @Test
    fun editionArchiveBottomSheetAndOnboardingHoldTheirViews() {
        val archive = DataBindingUtil.inflate<FragmentBottomsheetEomArchiveBinding>(inflater, R.layout.fragment_bottomsheet_eom_archive, null, false)
        // Both named views must be direct children of the archive's root, with no wrapper in
        // between.
        assertSame(archive.root, archive.toolbarEditionArchiveFragmentToolbar.parent)
        assertSame(archive.root, archive.fragmentEditionArchive.parent)

        val onboarding = DataBindingUtil.inflate<ActivityOnboardingBinding>(inflater, R.layout.activity_onboarding, null, false)
        assertTrue(onboarding is ActivityOnboardingBindingImpl)
        assertTrue(onboarding.includeButton is IncludeOnboardingButtonContainerBindingImpl)
        // The include's id is applied to the included root, the root is the continue button
        // container itself, and the inner continue button sits directly inside it.
        assertEquals(R.id.include_button, onboarding.includeButton.root.id)
        assertSame(onboarding.includeButton.root, onboarding.includeButton.buttonContinue)
        assertSame(onboarding.includeButton.buttonContinue, onboarding.includeButton.onboardingContinueButton.parent)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletLayoutsBindThroughTheirOwnClasses() {
        val onboarding = DataBindingUtil.inflate<ActivityOnboardingBinding>(inflater, R.layout.activity_onboarding, null, false)
        assertTrue(onboarding is ActivityOnboardingBindingSw600dpImpl)
        assertTrue(onboarding.includeButton is IncludeOnboardingButtonContainerBindingSw600dpImpl)

        val details = FragmentCnvArticleDetailsBinding.inflate(inflater, null, false)
        assertTrue(details is FragmentCnvArticleDetailsBindingSw600dpImpl)
        // Unlike the phone test, the top title here is non-empty, and the tablet layout must show
        // it.
        details.articleDataArticle = article(topTitle = "Boven", title = "De titel", intro = "De intro", author = "A. Auteur")
        details.executePendingBindings()
        assertEquals("Boven", details.textViewCnvArticleDetailsFragmentTopTitle.text.toString())
        assertEquals("De titel", details.textViewCnvArticleDetailsFragmentTitle.text.toString())
    }

    @Test
    fun aPlainlyInflatedLayoutIsBoundByItsRootTagOnce() {
        // Inflated plainly, not through DataBindingUtil, so no binding exists yet and bind has to
        // find the layout from the root's tag.
        val view = inflater.inflate(R.layout.fragment_privacy, null, false)

        // bind returns a nullable binding; the !! makes a failed lookup fail the test at once.
        val binding = DataBindingUtil.bind<FragmentPrivacyBinding>(view)!!

        assertSame(view, binding.root)
        assertSame(view, binding.frmSourcepointContainer.parent)
        // A second bind on the same view must return the same binding instance, not build a new
        // one.
        assertSame(binding, DataBindingUtil.bind<FragmentPrivacyBinding>(view))
    }

    @Test
    fun theMapperRejectsARootWithoutItsTag() {
        val mapper = DataBinderMapperImpl()

        val untagged = assertThrows(RuntimeException::class.java) {
            // A root with no tag at all is rejected with this exact message.
            mapper.getDataBinder(null, FrameLayout(context), R.layout.activity_login)
        }
        assertEquals("view must have a tag", untagged.message)
        // The tag names a different layout: for activity_login the mapper throws, but for
        // activity_feedback it returns null instead, so a layout id the mapper does not bind is
        // answered before any tag is checked.
        val mistagged = FrameLayout(context).apply { tag = "layout/activity_showcase_0" }
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, mistagged, R.layout.activity_login) }
        assertEquals(null, mapper.getDataBinder(null, mistagged, R.layout.activity_feedback))
    }

    @Test
    fun everyBrIdReadsBackAsItsName() {
        // Walks every public static field of BR by reflection; each id must map back to its own
        // field name, so no two BR names share an id.
        BR::class.java.fields.forEach { field ->
            assertEquals(field.name, DataBindingUtil.convertBrIdToString(field.getInt(null)))
        }
    }

    /**
     * Builds an article with only the four fields the detail layouts show; every other field is
     * empty and the id is fixed at 1.
     */
    private fun article(topTitle: String, title: String, intro: String, author: String) = ArticleDataArticle(
        id = 1, title = title, topTitle = topTitle, location = "", author = author, intro = intro,
        assets = emptyList(), body = ArticleDataBodyWrapper(emptyList()), boxes = emptyList(), ads = emptyList(),
    )

    private fun View.findViewWithText(text: String): Boolean {
        val found = ArrayList<View>()
        // findViewsWithText searches this view and its descendants with a case-insensitive
        // containment match, so any text containing the string counts.
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.isNotEmpty()
    }
}
