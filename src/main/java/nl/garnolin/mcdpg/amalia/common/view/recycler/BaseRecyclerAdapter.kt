package nl.garnolin.mcdpg.amalia.common.view.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import nl.garnolin.mcdpg.amalia.common.view.recycler.layoutmanager.StickyGridLayoutManager
import nl.garnolin.mcdpg.amalia.common.view.recycler.layoutmanager.StickyHeaderHandler
import nl.garnolin.mcdpg.amalia.common.view.recycler.layoutmanager.StickyXLayoutManager
import nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper.BaseItemWrapper
import nl.garnolin.mcdpg.amalia.util.platform.timer.KillableTimer

open class BaseRecyclerAdapter(
    private val context: Context,
    recyclerView: RecyclerView,
    maxSpan: Int = 1,
    stickyHeadersEnabled: Boolean = false,
    private val loadingWrapper: BaseItemWrapper<*>? = null,
    private val emptyWrapper: BaseItemWrapper<*>? = null
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    private var onRecyclerClickListener: OnRecyclerClickListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private val inflater = LayoutInflater.from(context)
    private var data: List<BaseItemWrapper<*>> = ArrayList()
    private var previousData: List<BaseItemWrapper<*>> = emptyList()
    private var timer: KillableTimer? = null
    private var forceNotifyDataSetChanged = false
    private val posHelper: RecyclerViewPositionHelper = RecyclerViewPositionHelper.createHelper(recyclerView)
    private var loadingMore: Boolean = false

    private var page = 1

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Returns early while no load-more listener is set or a load is in progress, so
            // repeated scroll events do no work until setData runs.
            if (loadMoreListener == null || loadingMore) {
                return
            }

            val lastVisibleItemPosition: Int = posHelper.findLastVisibleItemPosition()

            // A value of -1 means no visible item, so indexing data would throw.
            if (lastVisibleItemPosition > -1) {
                data[lastVisibleItemPosition]
            }
        }
    }

    init {
        recyclerView.layoutManager = getLayoutManager(context, stickyHeadersEnabled, maxSpan)
        recyclerView.addOnScrollListener(scrollListener)
    }

    protected open fun onPopulate(wrapper: BaseItemWrapper<*>, binding: ViewDataBinding) {}

    /**
     * Replaces the data set and dispatches the changes computed against the previous data.
     */
    protected fun setData(wrappers: List<BaseItemWrapper<*>>) {
        // The old list must be captured before replacing it, because the diff is computed between
        // the two lists and dispatched to this adapter.
        val oldData = data
        // Copied into a new list, so later changes to the caller's list do not reach the adapter
        // without another diff.
        this.data = wrappers.toMutableList()

        val diffCallback = BaseDiffCallback(oldData, data)
        // Move detection is off, so a reordered item shows up as a remove plus an insert instead
        // of a move animation.
        val diffResult = DiffUtil.calculateDiff(diffCallback, false)
        diffResult.dispatchUpdatesTo(this)

        // Runs after the diff dispatch, so when the flag is set every row is rebound even if its
        // contentHash is unchanged.
        if (forceNotifyDataSetChanged) notifyDataSetChanged()
        // Any finished data set clears the loading flag, so the scroll listener stops returning
        // early.
        loadingMore = false
    }

    /**
     * Called when a posted update fires; subclasses refresh their data here.
     */
    open fun invalidateData() {}

    override fun onCreateViewHolder(parent: ViewGroup, layout: Int): BaseViewHolder<*> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false)

        return BaseViewHolder<ViewDataBinding>(
            binding,
            context,
            this
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // A position past the end of data binds nothing instead of throwing.
        val wrapper = getItem(position) ?: return

        @Suppress("UNCHECKED_CAST")
        (wrapper as BaseItemWrapper<ViewDataBinding>).populate(holder.binding)
        onPopulate(wrapper, holder.binding)

        // set a RecyclerClickListener here as to make sure the view+adapter+holder get a reference
        onRecyclerClickListener?.let {
            holder.setOnRecyclerClickListener(it)
        }
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // View type is the layout resource itself, which onCreateViewHolder inflates directly; 0
        // is used when no item exists at that position.
        return item?.layout ?: 0 // in case item doesn't exist..
    }

    /**
     * Posts an update of this adapter's data set after the given delay.
     */
    fun postPendingUpdate(delay: Long) {
        // Only one pending update exists at a time; a new call kills the previous timer, so rapid
        // calls collapse into a single invalidateData after the last delay.
        timer?.apply { kill() }

        timer =
            KillableTimer(
                delay
            ) { invalidateData() }
    }

    fun getItem(position: Int): BaseItemWrapper<*>? = data.getOrNull(position)

    /**
     * Returns the correct layout manager depending on wether stickyHeaders need to be enabled.
     *
     * @param context    the context to pass to the layout manager if it wants it
     * @param stickyHeadersEnabled enable sticky headers
     * @param span       the amount of columns, if any
     * @return the correct layout manager for this view
     */
    private fun getLayoutManager(
        context: Context,
        stickyHeadersEnabled: Boolean,
        span: Int
    ): RecyclerView.LayoutManager {
        return when (stickyHeadersEnabled) {
            true -> getStickyLayoutManager(context, span)
            else -> getDefaultLayoutManager(context, span)
        }
    }

    /**
     * Returns correct layout manager depending on span.
     *
     * @param context the context to pass to a layout manager if it wants it
     * @param span    the amount of columns, if any
     * @return the correct layout manager for this view
     */
    private fun getDefaultLayoutManager(context: Context, span: Int): RecyclerView.LayoutManager = when (span) {
        // A span of 0 gives a plain list; any other value, the default 1 included, gives a grid.
        0 -> LinearLayoutManager(context)
        else -> GridLayoutManager(context, span).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // An item without its own span fills the whole row, e.g. with span 3 a null span
                // takes all 3 columns.
                override fun getSpanSize(i: Int): Int = getItem(i)?.span ?: span
            }
        }
    }

    /**
     * Returns correct, sticky layout manager depending on span.
     *
     * @param context            the context to pass to a layout manager if it wants it
     * @param span               the amount of columns, if any
     * @return the correct layout manager for this view
     */
    private fun getStickyLayoutManager(
        context: Context,
        span: Int
    ): RecyclerView.LayoutManager {
        // The handler reads data lazily, so it always sees the list set by the latest setData.
        val stickyHeaderHandler = StickyHeaderHandler { data }

        return when (span) {
            0 -> StickyXLayoutManager(context, stickyHeaderHandler)
            else -> StickyGridLayoutManager(context, span, stickyHeaderHandler).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(i: Int): Int = getItem(i)?.span ?: span
                }
            }
        }
    }

}
