/*
 * Shows a playlist embed as a vertical list. Every public setter writes into one private adapter,
 * which holds the items, the description, its visibility flag and a scaffold flag, and redraws the
 * whole list after each change. The row count is worked out from those flags, so a description
 * row, when present, always sits at position 0 and moves every episode down by one. Rows are
 * two-text layouts built in code. Holders are reused, so a click listener is set only on real
 * episode rows and cleared on description and placeholder rows.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemState
import nl.garnolin.mcdpg.amalia.podcast.ui.util.RNFriendlyRecyclerView

/**
 * The episodes of a playlist embed, one row each, with the playlist description on top when it is
 * shown. While the playlist loads, empty rows hold its place.
 */
internal class PodcastPlaylistRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RNFriendlyRecyclerView(context, attrs) {

    /**
     * The one adapter every setter writes to; it is set in init and never replaced.
     */
    private val playlistAdapter = PlaylistAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = playlistAdapter
    }

    fun setOnItemClickListener(listener: (AmaliaPodcastPlaylistItemState) -> Unit) {
        playlistAdapter.onItemClick = listener
    }

    fun setNestedRecyclerViewScrollingEnabled(value: Boolean) {
        isNestedScrollingEnabled = value
    }

    fun setScaffoldVisibility(isVisible: Boolean) {
        playlistAdapter.update { showScaffold = isVisible }
    }

    fun setPlaylistItems(items: List<AmaliaPodcastPlaylistItemState>) {
        playlistAdapter.update {
            // Setting items always ends the scaffold, so the real rows replace the placeholders
            // even if setScaffoldVisibility(false) never comes.
            showScaffold = false
            this.items = items
        }
    }

    fun setDescription(description: String?) {
        playlistAdapter.update { this.description = description }
    }

    fun setDescriptionVisibility(isVisible: Boolean) {
        playlistAdapter.update { isDescriptionShown = isVisible }
    }

    private class PlaylistAdapter : RecyclerView.Adapter<RowHolder>() {
        var onItemClick: ((AmaliaPodcastPlaylistItemState) -> Unit)? = null
        var items: List<AmaliaPodcastPlaylistItemState> = emptyList()
        var description: String? = null
        var isDescriptionShown = false
        var showScaffold = false

        /**
         * A null or empty description hides the row even when it is asked to be visible.
         */
        private val hasDescriptionRow get() = isDescriptionShown && !description.isNullOrEmpty()
        /**
         * While the scaffold shows, the row count is fixed whatever items holds: 10 items with the
         * scaffold on give 3 rows, plus 1 when the description row is shown.
         */
        private val rows get() = if (showScaffold) SCAFFOLD_ROWS else items.size

        /**
         * The block runs first, then the whole list is rebound, so the count and every bind see
         * all the new values together.
         */
        fun update(block: PlaylistAdapter.() -> Unit) {
            block()
            @Suppress("NotifyDataSetChanged")
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = rows + if (hasDescriptionRow) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder = RowHolder(parent.context)

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            if (hasDescriptionRow && position == 0) {
                holder.bind(title = description.orEmpty(), info = "", isSelected = false)
                holder.itemView.setOnClickListener(null)
                return
            }
            // Skips the description row: with a description, position 1 maps to items[0]; without
            // one, position 0 does.
            val index = position - if (hasDescriptionRow) 1 else 0
            // getOrNull returns null when the position runs past items, as when scaffold rows
            // outnumber an empty list; that row is then drawn empty.
            val item = items.getOrNull(index)
            if (showScaffold || item == null) {
                holder.bind(title = "", info = "", isSelected = false)
                holder.itemView.setOnClickListener(null)
                return
            }
            val data = item.data
            // Any state other than Stopped bolds the title. The info line joins date and length
            // with a middle dot and drops empty parts: an empty date and "12 min" give "12 min",
            // and both empty give "".
            holder.bind(
                title = data.title,
                info = listOf(data.dateText, data.lengthText).filter { it.isNotEmpty() }.joinToString(" · "),
                isSelected = item.state != AmaliaPodcastPlaylistItemState.State.Stopped,
            )
            // Set after bind, because bind resets alpha to 1 for every row; completed episodes are
            // drawn at half alpha.
            holder.itemView.alpha = if (data.isCompleted) COMPLETED_ALPHA else 1f
            // The click captures the bound item but reads onItemClick only when tapped, so a
            // listener set later still works for rows already bound.
            holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
        }

        private companion object {
            const val SCAFFOLD_ROWS = 3
            const val COMPLETED_ALPHA = 0.5f
        }
    }

    private class RowHolder(context: Context) : RecyclerView.ViewHolder(
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            addView(TextView(context))
            addView(TextView(context))
        }
    ) {
        // Child 0 is the title and child 1 the info line, in the order the views were added above.
        private val titleView = (itemView as LinearLayout).getChildAt(0) as TextView
        private val infoView = (itemView as LinearLayout).getChildAt(1) as TextView

        fun bind(title: String, info: String, isSelected: Boolean) {
            titleView.text = title
            titleView.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            infoView.text = info
            // Resets alpha so that a reused holder that last showed a completed episode is not
            // left dimmed.
            itemView.alpha = 1f
        }
    }
}
