/*
 * Binds one edition section into a list item, with the section title set through data binding and
 * the teasers in a horizontal RecyclerView that snaps one page at a time. The holder sets up its
 * RecyclerView once in init and is then bound again and again as it is recycled. Each bind
 * replaces the page indicator decoration. It then either hands the new teasers to the existing
 * teaser adapter or builds a new adapter with a new text style parser, which happens when no
 * adapter exists yet or the root URL has changed.
 */
package nl.pellatix.edition.ui.eom.adapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import nl.pellatix.data.datamodel.eom.MobileEditionSection
import nl.pellatix.edition.databinding.ListItemMobileEditionSectionBinding
import nl.pellatix.edition.ui.eom.SlimEditionCallbacks
import nl.pellatix.edition.ui.eom.TeaserScaleFactor
import nl.pellatix.edition.ui.eom.flexbox.currentColor
import nl.pellatix.edition.ui.view.LifeCycleAwareViewHolder
import nl.pellatix.edition.util.flexbox.TextStyleParser

/**
 * In this file its one subclass is SectionViewHolderData; the lifecycle owner and view go straight
 * to LifeCycleAwareViewHolder.
 */
sealed class SectionViewHolder(lifecycleOwner: LifecycleOwner, view: View) :
    LifeCycleAwareViewHolder(lifecycleOwner, view) {

    /**
     * One edition section: its title, then its teasers in a horizontal pager with a line indicator.
     * The teaser views come from the pool that all sections share.
     */
    class SectionViewHolderData(
        lifecycleOwner: LifecycleOwner,
        private val binding: ListItemMobileEditionSectionBinding,
        root: View,
        pool: RecyclerView.RecycledViewPool,
        private val callbacks: SlimEditionCallbacks,
    ) : SectionViewHolder(lifecycleOwner, root) {

        /**
         * Null until the first bind, and reset to null in bind when the root URL changes.
         */
        private var teaserAdapter: TeaserAdapter? = null
        /**
         * The root the current teaserAdapter was built with, compared against on each bind.
         */
        private var rootUrl: String? = null
        /**
         * Kept so the next bind can remove it; without the removal each rebind would add another
         * indicator drawn over the teasers.
         */
        private var indicator: LinePagerIndicatorDecoration? = null

        /**
         * Runs once per holder. Attaching a second PagerSnapHelper to the same RecyclerView
         * throws, so this must not move into bind.
         */
        init {
            binding.teaserRecycler.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                setRecycledViewPool(pool)
                PagerSnapHelper().attachToRecyclerView(this)
            }
        }

        fun bind(section: MobileEditionSection, rootUrl: String) {
            binding.setSection(section)
            binding.setSectioncolor(section.titleColor.currentColor)
            // Applies the bound values now rather than on the next frame, so a recycled holder
            // does not briefly show the previous section.
            binding.executePendingBindings()

            val recycler = binding.teaserRecycler
            indicator?.let { recycler.removeItemDecoration(it) }
            // Colored per section with its active and inactive indicator colors.
            indicator = LinePagerIndicatorDecoration(
                recycler.context,
                section.indicatorActiveColor.currentColor,
                section.indicatorColor.currentColor,
            ).also { recycler.addItemDecoration(it) }

            // The teaser adapter resolves image paths against the root it was made with, so another
            // edition's root needs a new one.
            if (rootUrl != this.rootUrl) teaserAdapter = null
            // Stored after the comparison above, so the next bind compares against this root.
            this.rootUrl = rootUrl
            // With an adapter in place only its data changes; when teaserAdapter is null, the run
            // block builds and attaches one.
            teaserAdapter?.setData(section.teasers) ?: run {
                val parser = TextStyleParser.createTextStyleParser(
                    context = recycler.context,
                    scaleFactor = TeaserScaleFactor.responsiveScaleFactor,
                )
                teaserAdapter = TeaserAdapter(section.teasers, rootUrl, parser, TeaserScaleFactor.teaserRenderSize, callbacks)
                // Setting the adapter on the RecyclerView is what makes the new adapter's teasers
                // appear.
                recycler.adapter = teaserAdapter
            }
        }
    }
}
