/*
 * Flattens an Edition into per-page display properties and publishes the two visible pages, the
 * page-indicator positions and the swipe progress as data-binding properties. Setting edition or
 * editionWithCurrentPage runs afterEditionChange, which rebuilds the page list, picks the left and
 * right pages and recomputes the indicators. Pages appear only once both are set, because the
 * rebuild stops early without an archive item. During swipes the registered SwipeEffectHandler
 * calls onSwiping, which moves left, right and scrollProgress and interpolates the indicators.
 * ServerSidePageProperties derives colours, flags and span-styled titles from a
 * PageRenderingDefinition, using fonts and density from the FeatureManager.
 */
package nl.pellatix.edition.ui.tabletedition

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LineHeightSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.annotation.VisibleForTesting
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import java.util.Date

import nl.pellatix.common.extensions.setFontOnFirstWords
import nl.pellatix.common.extensions.setStyleSpanOnFirstWords
import nl.pellatix.common.extensions.toBundle
import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.Page
import nl.pellatix.data.datamodel.PageRenderingDefinition
import nl.pellatix.data.datamodel.Section
import nl.pellatix.data.datamodel.TopBarHeight
import nl.pellatix.edition.BR
import nl.pellatix.edition.domain.editionviewer.EditionWithCurrentPage
import nl.pellatix.edition.repositories.article.storagePathPrefix
import nl.pellatix.edition.ui.tabletedition.widget.CustomTypefaceSpan
import nl.pellatix.edition.ui.tabletedition.widget.EditionPageView
import nl.pellatix.edition.ui.tabletedition.widget.FeatureManager
import nl.pellatix.edition.ui.tabletedition.widget.RelativeSwipeEffectDecorator
import nl.pellatix.edition.ui.tabletedition.widget.SwipeEffect
import nl.pellatix.edition.ui.tabletedition.widget.SwipeEffectHandler
import nl.pellatix.edition.util.flexbox.ExtendableFlexViewFactory
import nl.pellatix.edition.util.flexbox.FlexViewFactory
import nl.pellatix.edition.util.flexbox.FlexboxHelper
import nl.pellatix.edition.util.flexbox.TextStyleParser

/**
 * Binding model for the pages of an edition.
 */
class EditionBindingModel(
    private val featureManager: FeatureManager,
    parser: TextStyleParser?
): BaseObservable(), SwipeEffect {

    /**
     * Assigned in init with the fixed root url. The default flex view types are registered on it
     * only when a parser was passed in.
     */
    private val factory: FlexViewFactory
    @Bindable
    var editionBasePath: String? = null
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.editionBasePath)
            }
        }

    /**
     * There is no equality check here or in the right-side flag, so every assignment notifies
     * observers, even with an unchanged value.
     */
    @Bindable
    var reactNativeBalconyTeaserLeftVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.reactNativeBalconyTeaserLeftVisible)
        }

    @Bindable
    var reactNativeBalconyTeaserRightVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.reactNativeBalconyTeaserRightVisible)
        }

    /**
     * Changing the paywall flag recomputes both teaser flags, so a teaser is visible only while no
     * paywall shows. A null page yields false for its side.
     */
    @Bindable
    var showingPaywall:Boolean = false
        set(value) {
            if (field != value) {
                field = value
                reactNativeBalconyTeaserLeftVisible = (left?.hasTeaser == true && !value)
                reactNativeBalconyTeaserRightVisible = (right?.hasTeaser == true && !value)
                notifyPropertyChanged(BR.showingPaywall)
            }
        }

    /**
     * Hands the new edition to the attached swipe handler before rebuilding pages. Observers of
     * edition are notified only after the rebuild has updated left, right and the indicators.
     */
    @Bindable
    var edition: Edition? = null
        set(value) {
            if (field != value) {
                field = value
                swipeEffectHandler?.setEdition(field)
                afterEditionChange()
                notifyPropertyChanged(BR.edition)
            }
        }

    @Bindable
    var localBaseFolderPath: String? = null
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.localBaseFolderPath)
            }
        }

    /**
     * Compared by reference, so an equal but distinct PageProperties instance still notifies. A
     * non-null page sets the left teaser flag from its hasTeaser and the paywall flag. Assigning
     * null leaves the flag as it was.
     */
    @Bindable
    var left: PageProperties? = null
        set(value) {
            if (field !== value) {
                if (value != null) {
                    reactNativeBalconyTeaserLeftVisible = value.hasTeaser && !showingPaywall
                }
                field = value
                notifyPropertyChanged(BR.left)
            }
        }

    /**
     * Compared by reference. A non-null page sets the right teaser flag from its hasTeaser value
     * alone.
     */
    @Bindable
    var right: PageProperties? = null
        set(value) {
            if (field !== value) {
                if (value != null) {
                    reactNativeBalconyTeaserRightVisible = value.hasTeaser
                }
                field = value
                notifyPropertyChanged(BR.right)
            }
        }

    /**
     * Supplies the archive item and the active page that afterEditionChange reads. Without it the
     * rebuild clears pages and returns.
     */
    @Bindable
    var editionWithCurrentPage: EditionWithCurrentPage? = null
        set(v) {
            if (field != v) {
                field = v
                afterEditionChange()
                notifyPropertyChanged(BR.editionWithCurrentPage)
            }
        }

    /**
     * Progress value taken from the current SwipeEffect. It is reset to 0 when there are no pages.
     */
    @Bindable
    var scrollProgress = 0f
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.scrollProgress)
            }

        }

    /**
     * True when the current swipe reports useMask as false. It is forced to false when there are
     * no pages.
     */
    @Bindable
    var justScroll = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.justScroll)
            }
        }

    /**
     * Start of the current section as a fraction of the full indicator width. It is written by
     * calculateIndicatorPositions and interpolated during swipes.
     */
    @Bindable
    var leftIndicatorPosition = 0f
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.leftIndicatorPosition)
            }
        }

    /**
     * Written only by calculateIndicatorPositions. It holds the end of the current page inside its
     * section, as a fraction of the full width.
     */
    @Bindable
    var rightIndicatorPosition = 0f
        private set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.rightIndicatorPosition)
            }
        }

    /**
     * Swapping handlers removes this effect from the old handler and adds it to the new one, so
     * callbacks come from one handler at a time. The new handler also receives the current edition
     * straight away when one is set.
     */
    @Bindable
    var swipeEffectHandler: SwipeEffectHandler? = null
        set(value){
            if (field != value){
                field?.removeEffect(this)
                value?.addEffect(this)
                field = value
                edition?.let { edition ->
                    value?.setEdition(edition)
                }
                notifyPropertyChanged(BR.swipeEffectHandler)
            }
        }

    /**
     * Created once from the FeatureManager with this model as their source. They are invalidated
     * whenever the indicator positions change and are attached to a view by
     * setupDecoratorAttachment.
     */
    val effectDecorators: ArrayList<RelativeSwipeEffectDecorator>

    // Stores list of pages in the current edition
    private val pages = ArrayList<PageProperties>()
    /**
     * Last index passed to setCurrentItem; nothing else reads it.
     */
    private var currentItem = 0
    private val rootUrl = "balcony-native"

    /**
     * Runs after the property initializers above, so the two vals without initializers, factory
     * and effectDecorators, get their values here.
     */
    init {
        factory = ExtendableFlexViewFactory(rootUrl)

        parser?.let {
            FlexboxHelper.registerDefaultTypes(factory, it)
        }

        effectDecorators = featureManager.createEffectDecorators(this)
    }

    /**
     * Rebuilds the flat page list and the visible state from edition plus editionWithCurrentPage.
     * A null edition clears both visible pages. A null archive item returns after the list is
     * cleared, leaving left, right and both paths as they were.
     */
    private fun afterEditionChange() {
        val edition: Edition = this.edition
            ?: run {
                right = null
                left = null
                return
            }

        // Cleared before the archive check, so an edition without an archive item ends up with an
        // empty list.
        pages.clear()

        val editionWithCurrentPage = this.editionWithCurrentPage
        val archive = editionWithCurrentPage?.editionArchiveItem

        // Without an archive item there is no storage path to resolve pages from
        archive ?: return

        // Compile page info
        edition.sections?.let { sections ->
            var pageIndex = 0
            // Flattens sections in order into one list with a running index across all sections.
            // Null sections or page lists are skipped without advancing the index. For example,
            // sections of 3 and 2 pages give indices 0 to 4, and the fourth page gets pagina_4 in
            // its screen name.
            for (section in sections) {
                section.pages?.let { pages ->
                    for (page in pages) {
                        val pagePropertiesInfo = createPageInfo(page, section, edition, archive.storagePathPrefix(), pageIndex)
                        this.pages.add(pagePropertiesInfo)
                        pageIndex++
                    }
                }
            }
        }


        // Both debug lines are written only when a Tolbaaken logger is installed.
        Tolbaaken.logger?.let {
            Tolbaaken.log(it, null, "date; locale: ${featureManager.locale}", null, TolbaakenLogLevel.Debug)
        }

        Tolbaaken.logger?.let {
            Tolbaaken.log(it, null, "date; issue date: ${edition.issueDate}", null, TolbaakenLogLevel.Debug)
        }


        // Set before the visible pages change. editionBasePath receives the same value only after
        // the indicators have been updated.
        localBaseFolderPath = archive.storagePathPrefix()

        editionWithCurrentPage?.let {
            // Shows the active page on the left and the next page on the right, with no mask and
            // zero progress. updateToPage falls back when either index is past the end.
            updateToPage(it.activePage, it.activePage + 1, false, 0f)
        }

        updateIndicatorPositionAfterEditionChange(edition)

        editionBasePath = archive.storagePathPrefix()

    }
    /**
     * Builds the server-side properties for one page. The screen name is the issue date, formatted
     * under a lock on the shared EditionPageView.dateFormat, followed by /home/pagina_ and the
     * 1-based page number, so index 0 yields pagina_1.
     */
    private fun createPageInfo(page: Page, section: Section, edition: Edition, storagePathPrefix: String, pageIndex: Int): PageProperties {

        Tolbaaken.logger?.let {
            Tolbaaken.log(it, null, "init page with renderingDefinition: ${page.renderingDefinition}", null, TolbaakenLogLevel.Debug)
        }

        return ServerSidePageProperties(
            page.renderingDefinition,
            section.topBar?.teaser,
            section.topBar?.balcony,
            featureManager,
            storagePathPrefix,
            "${ synchronized(EditionPageView.dateFormat) { EditionPageView.dateFormat.format(Date(edition.issueDate)) } }/home/pagina_${pageIndex + 1}") // screen page numbers are 1-based

    }

    /**
     * Attaches the effect decorators to the given view.
     */
    fun setupDecoratorAttachment(view: View) {
        // Each decorator is positioned relative to the view. The view is then invalidated so it
        // redraws with them.
        effectDecorators.forEach {
            it.setRelativeTo(view)
        }
        view.invalidate()
    }

    /**
     * Tap-driven effects leave the visible pages as they are and only move the indicators.
     * Drag-driven effects also update left, right, the mask mode and the progress.
     */
    override fun onSwiping(effectProgress: SwipeEffect.EffectProgress) {
        if (!effectProgress.fromTap) {
            updateToPage(effectProgress.fromPosition.absPage, effectProgress.toPosition.absPage, effectProgress.useMask, effectProgress.progress)
        }
        updatePageIndicatorsFromSwipe(effectProgress)
    }

    private fun updatePageIndicatorsFromSwipe(effectProgress: SwipeEffect.EffectProgress) {
        // Returns without changes when there is no edition, its sections are null, or the list is
        // empty. The comparison against false passes only when the size is at least 1.
        if ((edition ?: return).sections?.size?.run { this < 1 } != false)
            return

        // For a reverse scroll started by a tap the progress is inverted (0.3 becomes 0.7), so the
        // indicators travel from the other end. In every other case the progress passes through
        // unchanged.
        effectProgress.let {
            calculateIndicatorPositions(
                leftSectionIndex = it.fromPosition.sectionIndex,
                rightSectionIndex = it.toPosition.sectionIndex,
                sections = edition?.sections ?: return,
                leftPageIndex = it.fromPosition.pageIndex,
                rightPageIndex = it.toPosition.pageIndex,
                progress = if (it.isReverseScroll && it.fromTap) 1-it.progress else it.progress
            )
        }
    }

    /**
     * Places the section indicator and the page indicator as fractions of the whole width. Each
     * section gets 1/sections.size, split evenly among its pages, and the page indicator sits at
     * the end of the given page. With 4 sections, left section 1 of 5 pages and page 2, the start
     * is 0.25 and the page end is 0.25 + 3 * 0.25 / 5 = 0.4. Both values then move linearly toward
     * the right-hand values by progress.
     */
    private fun calculateIndicatorPositions(
        leftSectionIndex: Int,
        sections: List<Section>,
        rightSectionIndex: Int,
        leftPageIndex: Int,
        rightPageIndex: Int,
        progress: Float
    ) {
        val fullWidth: Float = 1f / sections.size
        var leftIndicatorAbsPosition: Float = leftSectionIndex * (fullWidth)

        // An index outside the list, or a section whose page list is null, counts as a single
        // page.
        val pagesInLeftSection = sections.getOrNull(leftSectionIndex)?.pages?.size ?: 1
        val pagesInRightSection = sections.getOrNull(rightSectionIndex)?.pages?.size ?: 1

        var aModulo = (leftPageIndex + 1) * (fullWidth) / pagesInLeftSection
        var aAbsPosition: Float = leftIndicatorAbsPosition + aModulo

        val rightIndicatorAbsPosition: Float = rightSectionIndex * (fullWidth)
        val bModulo = (rightPageIndex + 1) * (fullWidth) / pagesInRightSection
        val bAbsPosition = (rightIndicatorAbsPosition + bModulo)

        // interpolate between the left and right positions
        leftIndicatorAbsPosition += progress * (rightIndicatorAbsPosition - leftIndicatorAbsPosition)
        aAbsPosition += progress * (bAbsPosition - aAbsPosition)

        // These writes go through setters that notify only on change. The decorators are
        // invalidated so they redraw at the new positions.
        leftIndicatorPosition = leftIndicatorAbsPosition
        rightIndicatorPosition = aAbsPosition
        effectDecorators.forEach {
            it.invalidate()
        }
    }
    /**
     * With no pages, both sides are cleared and scrolling is reset. Otherwise the left index is
     * clamped to the last page, and the right page falls back to the left one when its index is
     * past the end. For 5 pages, indices 4 and 5 show page 4 on both sides.
     */
    private fun updateToPage(absPageLeft: Int, absPageRight: Int, useMask: Boolean, progress: Float) {
        if (pages.isEmpty()) {
            left = null
            right = null
            justScroll = false
            scrollProgress = 0f
        }
        else {
            left = pages.itemAtOrLast(absPageLeft)
            right = if (pages.size > absPageRight) pages[absPageRight] else left
            justScroll = !useMask
            scrollProgress = progress
        }
    }

    /**
     * Shows the page at value on the left and value + 1 on the right, with the same clamping as
     * updateToPage. The page list must not be empty, since itemAtOrLast then indexes -1.
     */
    fun setCurrentItem(value: Int) {
        currentItem = value
        val index = currentItem + 1
        left = pages.itemAtOrLast(currentItem)
        right = if (pages.size > index) pages[index] else left
    }

    /**
     * Everything a bound layout reads to draw one page's header, navigation bar and teaser.
     * Colours are plain Int values and titles are span-styled text.
     */
    interface PageProperties {
        val hasTeaser: Boolean
        val teaserData: Any?

        val titleDecorated: CharSequence

        val compositeTitle: CharSequence

        val compositeTitleWithPrimaryFont: CharSequence

        val menuItemColor: Int

        val showLogo: Boolean

        val fullTitle: CharSequence

        val showTitle: Boolean

        val editionScreenName: String

        val storagePathPrefix: String

        /**
         * Nests the teaser data converted by toBundle under "teaser", together with the storage
         * path prefix and screen name. The result is null when there is no teaser data or when the
         * conversion yields null.
         */
        val teaserBundle: Bundle?
            get() =
                teaserData?.toBundle()?.let {
                    Bundle().apply {
                        putBundle("teaser", it)
                        putString("storagePathPrefix", storagePathPrefix)
                        putString("screenName", editionScreenName)
                    }
                }

        val isDateVisible: Boolean

        val bottomNavTopColor: Int

        val navigationBackgroundColor: Int

        val bottomDividerColor: Int

        val logoTint: Int

        val sectionTitleColor: Int

        val indicatorColor: Int

        val sectionLarge: Boolean

        val bottomTextColor: Int
        val dateTextColor: Int

        val menuItemTextColor: Int

        val topBackgroundColor: Int

        val topDividerColor: Int

        val topDividerVisible: Boolean

        fun magazineDateFormat(context: Context): SpannableString
        /**
         * Optionally uppercases the first character, then bolds the first N words when the
         * FeatureManager count is positive. With both options off, the input string is returned as
         * is.
         */
        fun setupDisplayDate(fm: FeatureManager, input: String): CharSequence {
            val capitalizeFirstLetterInDate = fm.capitalizeFirstLetterInDate
            val wordCountToMakeBoldInDate = fm.wordCountToMakeBoldInDate
            return input.modifyIf(capitalizeFirstLetterInDate) {
                replaceFirstChar { it.uppercase() }
            }.run {
                modifyIf(wordCountToMakeBoldInDate > 0) {
                    makeWordCountBold(this, wordCountToMakeBoldInDate)
                }
            }
        }

        private fun makeWordCountBold(str: String, numberOfWordsToSetBold: Int): CharSequence {
            val style = StyleSpan(Typeface.BOLD)
            return str.setStyleSpanOnFirstWords(style, numberOfWordsToSetBold)
        }

        /**
         * Applies block only when expression is true. Otherwise it returns the receiver as the
         * result type, which the bound T : R permits.
         */
        private fun <T: R, R: CharSequence> T.modifyIf(expression: Boolean, block: T.() -> R): R {
            return if (expression) block.invoke(this) else this as R
        }
    }

    /**
     * Reads every value eagerly from the rendering definition at construction, so a page's styling
     * is fixed once it is created. Only the header teaser becomes teaserData, but either teaser
     * makes hasTeaser true.
     */
    class ServerSidePageProperties(
        private val pageRenderingDefinition: PageRenderingDefinition,
        headerTeaser: Any?,
        private val balconyTeaser: Any?,
        private val fm: FeatureManager,
        override val storagePathPrefix: String,
        override val editionScreenName: String,
    ) : PageProperties {


        override val teaserData: Any? = headerTeaser

        override val menuItemTextColor = pageRenderingDefinition.header.menu.itemTextColor

        override val topBackgroundColor = pageRenderingDefinition.header.backgroundColor

        override val topDividerVisible = pageRenderingDefinition.header.divider.visible

        override val bottomTextColor = pageRenderingDefinition.navigation.textColor

        override val bottomDividerColor = pageRenderingDefinition.navigation.sectionDividerColor

        override val bottomNavTopColor = pageRenderingDefinition.navigation.topDividerColor

        override val indicatorColor = pageRenderingDefinition.navigation.indicatorColor

        override val sectionLarge = pageRenderingDefinition.header.height == TopBarHeight.large

        private val headerIconTint = pageRenderingDefinition.header.menu.itemColor

        override val hasTeaser = headerTeaser != null || balconyTeaser != null

        override val showLogo = pageRenderingDefinition.header.showLogo

        override val showTitle = pageRenderingDefinition.header.title.visible

        override val topDividerColor = pageRenderingDefinition.header.divider.backgroundColor

        override val menuItemColor = pageRenderingDefinition.header.menu.itemColor

        override val navigationBackgroundColor = pageRenderingDefinition.navigation.backgroundColor

        override val sectionTitleColor = pageRenderingDefinition.header.title.section.color

        override val isDateVisible = pageRenderingDefinition.header.editionDate.visible

        /**
         * Computed at construction, before magazineDateFormat can be called. It applies the
         * capitalisation and bold-word rules to the definition's date text.
         */
        val displayDate: CharSequence = setupDisplayDate(fm, pageRenderingDefinition.header.editionDate.text)

        override val dateTextColor = pageRenderingDefinition.header.editionDate.textColor

        override val logoTint = pageRenderingDefinition.header.title.logoTint

        /**
         * The three composite variants differ only in typeface: primary, secondary
         * (compositeTitle) and the composite title font. A null font leaves the text without a
         * typeface span.
         */
        override val compositeTitleWithPrimaryFont: CharSequence = resolveCompositeTitle(pageRenderingDefinition, fm.primaryFont)

        override val compositeTitle: CharSequence = resolveCompositeTitle(pageRenderingDefinition)

        private val compositeTitleWithCustomFont: CharSequence = resolveCompositeTitle(pageRenderingDefinition, fm.compositeTitleFont)

        override val titleDecorated: CharSequence = resolveTitleWithDecoration(pageRenderingDefinition)

        val title = resolveTitle(pageRenderingDefinition)

        /**
         * Section title followed by a space and the composite title. The composite part may end
         * with a line decoration span.
         */
        override val fullTitle: CharSequence = SpannableStringBuilder(title).apply {
            if (compositeTitle.isNotEmpty()){
                append(" ")
                append(compositeTitle)
            }
        }

        /**
         * With a secondary font, the result is built from the plain text of displayDate with that
         * font on its first words, so displayDate's bold span is not carried over. Without one,
         * the styled displayDate is copied.
         */
        override fun magazineDateFormat(context: Context): SpannableString {
            val font = fm.secondaryFont
            return if (font != null)
                displayDate.toString().setFontOnFirstWords(font, fm.wordCountToMakeBoldInDate)
            else
                SpannableString(displayDate)
        }


        /**
         * Returns an empty title when the section title is hidden. An ampersand effect takes
         * precedence over a typeface effect. With neither, the title uses the primary font and the
         * section colour.
         */
        private fun resolveTitle(pageRenderingDefinition: PageRenderingDefinition): CharSequence {
            val section = pageRenderingDefinition.header.title.section
            if (!section.visible) {
                return ""
            }
            val ampersandEffect = ampersandEffect(pageRenderingDefinition.header)
            val typefaceEffect = typefaceEffect(pageRenderingDefinition.header)
            return when {
                ampersandEffect != null -> renderAmpersandEffect(section, ampersandEffect)
                typefaceEffect != null -> renderTypefaceEffect(section)
                else -> renderTitleWithTypeface(fm.primaryFont, section)
            }
        }

        /**
         * Chooses the title the same way as resolveTitle. When the header has a line decoration,
         * it then appends a space carrying a LineSpan built from the configured offset, density *
         * 4 and the decoration colour. Only the first line decoration is used.
         */
        private fun resolveTitleWithDecoration(pageRenderingDefinition: PageRenderingDefinition): CharSequence {
            val section = pageRenderingDefinition.header.title.section
            if (!section.visible) {
                return ""
            }
            val ampersandEffect = ampersandEffect(pageRenderingDefinition.header)
            val typefaceEffect = typefaceEffect(pageRenderingDefinition.header)
            return SpannableStringBuilder().apply {
                val theTitle = when {
                    ampersandEffect != null -> renderAmpersandEffect(section, ampersandEffect)
                    typefaceEffect != null -> renderTypefaceEffect(section)
                    else -> renderTitleWithTypeface(fm.primaryFont, section)
                }
                append(theTitle)

                pageRenderingDefinition.header.decorations
                    .filterIsInstance<PageRenderingDefinition.HeaderDecoration.LineDecoration>()
                    .firstOrNull()
                    ?.let { lineDecoration ->
                        append(" ")
                        setSpan(
                            LineSpan(
                                fm.lineDecorationOffset,
                                fm.density * 4,
                                lineDecoration.color
                            ),
                            length-1,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
            }
        }

        /**
         * The typeface span is inclusive at its end, so text appended later inherits the font. The
         * colour span covers only the text present now.
         */
        private fun renderTitleWithTypeface(typeface: Typeface?, text: PageRenderingDefinition.Title.TitleText): SpannableStringBuilder {
            return SpannableStringBuilder().apply {
                append(text.text)
                typeface(typeface, flags = Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                foregroundColor(text.color)
            }
        }

        /**
         * Recolours and re-fonts only the first ampersand. For "Sport & Spel" the index is 6, so
         * those spans cover 6 to 7. Without an ampersand the whole title keeps the special title
         * font.
         */
        private fun renderAmpersandEffect(title: PageRenderingDefinition.Title.TitleText, effect: PageRenderingDefinition.TitleEffect.AmpersandEffect): CharSequence {
            val finalText = title.text
            val ampIndex = finalText.indexOf("&")
            return renderTitleWithTypeface(fm.fontSpecialTitle, title).apply {
                if (ampIndex != -1) {
                    foregroundColor(effect.color, ampIndex, ampIndex + 1)
                    typeface(fm.fontSpecialTitleEffect, ampIndex, ampIndex + 1)
                }
            }
        }

        /**
         * Sets the whole title to 41dp and passes 41 scaled by density as the line height to
         * CenterInLineSpan.
         */
        private fun renderTypefaceEffect(title: PageRenderingDefinition.Title.TitleText): CharSequence {
            return renderTitleWithTypeface(fm.fontSpecialTitle, title).apply {
                size(41)
                centerInLine(41)
            }
        }

        private fun resolveCompositeTitle(pageRenderingDefinition: PageRenderingDefinition): CharSequence =
            resolveCompositeTitle(pageRenderingDefinition,fm.secondaryFont)

        /**
         * The composite text is trimmed, and it is styled only when visible and non-empty. The
         * line decoration is appended even when the text is empty, which leaves just the space
         * with its span.
         */
        private fun resolveCompositeTitle(pageRenderingDefinition: PageRenderingDefinition,typeface: Typeface?): CharSequence {

            return SpannableStringBuilder().apply {
                val txt = if (pageRenderingDefinition.header.title.composite.visible) {
                    pageRenderingDefinition.header.title.composite.text.trim()

                } else {
                    ""
                }
                if (txt.isNotEmpty()) {
                    append(txt)
                    typeface(typeface,flags = Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    foregroundColor(pageRenderingDefinition.header.title.composite.color)
                }

                pageRenderingDefinition.header.decorations
                    .filterIsInstance<PageRenderingDefinition.HeaderDecoration.LineDecoration>()
                    .firstOrNull()
                    ?.let { lineDecoration ->
                        append(" ")
                        setSpan(
                            LineSpan(
                                fm.lineDecorationOffset,
                                fm.density * 4,
                                lineDecoration.color
                            ),
                            this.length-1,
                            this.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
            }
        }

        /**
         * Returns the first ampersand-type effect in the header's title effects. It is null when
         * the header, title or effect list is absent, or when no such effect exists.
         */
        private fun ampersandEffect(header: PageRenderingDefinition.Header?): PageRenderingDefinition.TitleEffect.AmpersandEffect? {
            return header
                ?.title
                ?.effects
                ?.firstOrNull { it is PageRenderingDefinition.TitleEffect.AmpersandEffect }
                 as? PageRenderingDefinition.TitleEffect.AmpersandEffect
        }


        /**
         * Same lookup as ampersandEffect, for the typeface effect type.
         */
        private fun typefaceEffect(header: PageRenderingDefinition.Header?): PageRenderingDefinition.TitleEffect.TypefaceEffect? {
            return header
                ?.title
                ?.effects
                ?.firstOrNull { it is PageRenderingDefinition.TitleEffect.TypefaceEffect }
                as? PageRenderingDefinition.TitleEffect.TypefaceEffect
        }

        /**
         * The span helpers cover the whole builder by default. The length default is read at call
         * time, so a span covers exactly the text appended so far.
         */
        private fun SpannableStringBuilder.foregroundColor(color: Int, start: Int = 0, end: Int = length, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
            setSpan(ForegroundColorSpan(color), start, end, flags)
        }

        private fun SpannableStringBuilder.size(sizeDp: Int, start: Int = 0, end: Int = length, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
            setSpan(AbsoluteSizeSpan(sizeDp, true), start, end, flags)
        }

        private fun SpannableStringBuilder.centerInLine(sizeDp: Int, start: Int = 0, end: Int = length, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
            setSpan(CenterInLineSpan(fm.density * sizeDp, fm.density), start, end, flags)
        }

        /**
         * A null typeface adds no span.
         */
        private fun SpannableStringBuilder.typeface(typeface: Typeface?, start: Int = 0, end: Int = length, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
            typeface?.let {setSpan(CustomTypefaceSpan(it),start, end, flags)}
        }

    }

    /**
     * Clamps positions past the end to the last item. It throws on an empty list, because size - 1
     * is then -1.
     */
    private fun <T> List<T>.itemAtOrLast(position: Int): T {
        val index = minOf(position, size - 1)
        return this[index]
    }


    /**
     * Places the indicators for the active page pair at zero progress. It returns without changes
     * when sections are null, or when the active page or the following one cannot be mapped to a
     * section or page.
     */
    private fun updateIndicatorPositionAfterEditionChange(edition: Edition) {
        edition.sections?.let { currentSections ->
            val activePage = editionWithCurrentPage?.activePage ?: 0
            val currentSection = edition.getSectionByPageIndex(activePage) ?: return
            val nextSection = edition.getSectionByPageIndex(activePage + 1) ?: return
            val currentSectionIndex = currentSections.indexOf(currentSection)
            val nextSectionIndex = currentSections.indexOf(nextSection)
            val currentPage = edition.getPageByPageIndex(activePage) ?: return
            val nextPage = edition.getPageByPageIndex(activePage) ?: return
            val indexOfCurrentPage = nextSection.pages?.indexOf(currentPage) ?: 0
            val indexOfNextPage = currentSection.pages?.indexOf(nextPage) ?: 0

            calculateIndicatorPositions(
                leftSectionIndex = currentSectionIndex,
                rightSectionIndex = nextSectionIndex,
                sections = currentSections,
                leftPageIndex = indexOfNextPage,
                rightPageIndex = indexOfCurrentPage,
                progress = 0f
            )

        }
    }

    /**
     * Simple LineHeightSpan that gives the line the requested height, with its bottom and
     * descent set to a fixed offset of -4dp.
     */
    @VisibleForTesting
    class CenterInLineSpan(private val height: Float, private val density: Float) : LineHeightSpan {

        /**
         * Pins bottom and descent to -4 * density, converted to an Int. It then sets top and
         * ascent to the requested height minus the original bottom-to-top span, plus that same
         * offset. With density 2, height 82 and an original span of 60, bottom becomes -8 and top
         * becomes 82 - 60 - 8 = 14.
         */
        override fun chooseHeight(
            text: CharSequence, start: Int, end: Int, spanstartv: Int, v: Int, fm: Paint.FontMetricsInt
        ) {
            fm.let {
                val targetHeightInt = height.toInt()
                val origHeight = it.bottom - it.top
                // The conversion truncates toward zero, so density 2.625 gives -10.5, which
                // becomes -10.
                val padding = (-4 * density).toInt()
                fm.bottom = padding
                fm.top = targetHeightInt - origHeight + padding
                fm.ascent = fm.top
                fm.descent = fm.bottom
            }
        }
    }

}
