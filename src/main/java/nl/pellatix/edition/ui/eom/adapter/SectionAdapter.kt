/*
 * Backs a list whose position 0 is a Compose header and whose later positions each show one
 * edition section, offset by one from the sections list. setData passes the sections and then the
 * root to setters that trigger a full rebind only when the value changes, so one call can cause
 * zero, one or two refreshes. The push banner flag rebinds only the header row. Every section
 * holder receives the same RecycledViewPool, and ids are stable across refreshes.
 */
package nl.pellatix.edition.ui.eom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import nl.pellatix.data.datamodel.eom.MobileEdition
import nl.pellatix.data.datamodel.eom.MobileEditionSection
import nl.pellatix.edition.databinding.ListItemMobileEditionSectionBinding
import nl.pellatix.edition.edition.header.EditionPushBannerViewDataMapper
import nl.pellatix.edition.ui.eom.SlimEditionCallbacks
import nl.pellatix.edition.ui.view.LifeCycleAwareAdapter
import nl.pellatix.edition.ui.view.LifeCycleAwareViewHolder

class SectionAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val callbacks: SlimEditionCallbacks,
    private val pushBannerViewDataMapper: EditionPushBannerViewDataMapper
) : LifeCycleAwareAdapter<LifeCycleAwareViewHolder>() {

    /**
     * Handed to every section holder this adapter creates, so they all share one pool.
     */
    private val pool = RecyclerView.RecycledViewPool()
    private var showEomPushBanner: Boolean = false

    init {
        setHasStableIds(true)
    }

    fun setShowEomPushBanner(value: Boolean) {
        if (showEomPushBanner != value) {
            showEomPushBanner = value
            // Only the header at position 0 shows the banner, so only that row is rebound.
            notifyItemChanged(0)
        }
    }
    /**
     * The edition's root, which section holders are given at each bind for their teasers' image
     * paths; a new root rebinds every row, even when the sections are equal.
     */
    private var rootUrl: String = ""
        set(value) {
            if (value != field) {
                field = value
                notifyDataSetChanged()
            }
        }

    private var sections: List<MobileEditionSection> = emptyList()
        set(value) {
            if (value != field) {
                field = value
                notifyDataSetChanged()
            }
        }

    fun setData(edition: MobileEdition) {
        sections = edition.sections
        rootUrl = edition.root
    }

    /**
     * Position 0 is the header and always gets id 0. Sections are keyed by their position combined
     * with the hash of their title, so every section id is distinct, and a missing section or title
     * gives -1.
     */
    override fun getItemId(position: Int): Long {
        return if (position == 0) {
            0
        } else {
            // The hash is masked to its low 32 bits so that a negative hash can't overwrite the
            // position; for example, position 3 with hash -1 gives 12884901888 or 4294967295,
            // which is 17179869183.
            sections.getOrNull(position-1)?.title?.hashCode()
                ?.let { (position.toLong() shl 32) or (it.toLong() and 0xffffffffL) } ?: -1
        }
    }

    override fun getItemCount(): Int {
        // The extra slot is the header, so an empty edition still shows one row.
        return sections.count() + 1
    }
    private fun createSectionView(parent: ViewGroup): SectionViewHolder.SectionViewHolderData {
        val binding = ListItemMobileEditionSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionViewHolder.SectionViewHolderData(lifecycleOwner, binding, binding.root, pool, callbacks)
    }

    private fun createHeaderView(parent: ViewGroup): HeaderViewHolder {
        val headerView = ComposeView(parent.context)
        return HeaderViewHolder(headerView, callbacks, pushBannerViewDataMapper, lifecycleOwner)
    }

    /**
     * Counts section rows in 0..lastChildPosition; since only position 0 is the header, 3 yields 3
     * and 0 yields 0, and a negative argument gives an empty range and 0. The literal 1 equals
     * SECTION.
     */
    fun getSectionNumberOfPosition(lastChildPosition: Int): Int {
        return (0..lastChildPosition).sumOf {
            when (getItemViewType(it)) {
                1 -> 1
                else -> 0
            }
        }
    }

    companion object {
        private const val HEADER = 0
        private const val SECTION = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeCycleAwareViewHolder {
        return when (viewType) {
            HEADER -> createHeaderView(parent)
            SECTION -> createSectionView(parent)
            else -> error("Unknown viewType: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEADER else SECTION
    }

    /**
     * Section rows read sections at pos-1 to skip the header; holders of any other type are left
     * unbound.
     */
    override fun onBindViewHolder(holder: LifeCycleAwareViewHolder, pos: Int) {
        when (holder) {
            is SectionViewHolder.SectionViewHolderData -> holder.bind(sections[pos-1], rootUrl)
            is HeaderViewHolder -> holder.bind(showEomPushBanner)
        }
    }
}
