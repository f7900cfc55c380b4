/*
 * Shows a list of SlimTeaser items in a RecyclerView, drawing each one into a bare FrameLayout
 * through FlexboxViewBinder. Every bind uses one shared view factory and the style parser's
 * density. Each item's pixel height is used as its view type, so a holder is only reused for
 * teasers of the same height. setData swaps in the whole list and then tells the parser that the
 * data set changed.
 */
package nl.pellatix.edition.ui.eom.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import nl.pellatix.data.datamodel.eom.SlimFlexBox
import nl.pellatix.data.datamodel.eom.SlimTeaser
import nl.pellatix.edition.ui.eom.SlimEditionCallbacks
import nl.pellatix.edition.ui.eom.flexbox.FlexboxViewBinder
import nl.pellatix.edition.util.flexbox.ExtendableFlexViewFactory
import nl.pellatix.edition.util.flexbox.FlexViewFactory
import nl.pellatix.edition.util.flexbox.FlexboxHelper
import nl.pellatix.edition.util.flexbox.StyleParser
import nl.pellatix.readhistory.ui.applyReadHistory

class TeaserAdapter(
    initialData: List<SlimTeaser>,
    rootUrl: String,
    private val parser: StyleParser,
    private val teaserWidth: Float,
    private val callbacks: SlimEditionCallbacks,
) : RecyclerView.Adapter<TeaserViewHolder>() {

    /**
     * Read once when the adapter is built and reused for every bind.
     */
    private val parserDensity = parser.density
    private var data = initialData
    /**
     * Built once, with the default types registered against the same parser, and shared by all
     * binds.
     */
    private val factory: FlexViewFactory = ExtendableFlexViewFactory(rootUrl).also { FlexboxHelper.registerDefaultTypes(it, parser) }

    init {
        // Stable ids let RecyclerView match items across a full notifyDataSetChanged, and the ids
        // come from getItemId.
        setHasStableIds(true)
    }

    fun setData(value: List<SlimTeaser>) {
        // An equal list causes no refresh and no parser call, and the parser is told only after
        // the adapter has been notified.
        if (data != value) {
            this.data = value
            notifyDataSetChanged()
            parser.onDataSetChanged()
        }
    }

    /**
     * The id is the teaser's hashCode, so equal teasers get the same id.
     */
    override fun getItemId(position: Int) = data[position].hashCode().toLong()

    // The view type is the item height in pixels, derived from the first layer's aspect ratio
    override fun getItemViewType(position: Int): Int = (data[position].layers[0] as SlimFlexBox).dimensionRatio.let { (teaserWidth * it).toInt() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeaserViewHolder {
        val width = teaserWidth.toInt()
        // The view type is the height from getItemViewType. For example, a teaserWidth of 360f and
        // a ratio of 0.5 give a height of 180 px.
        val height = viewType
        val view = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(width, height)
        }
        return TeaserViewHolder(
            itemView = view,
            callbacks = callbacks,
        )
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: TeaserViewHolder, position: Int) {
        val view = holder.itemView as FrameLayout
        // A recycled holder may still hold the views of another teaser.
        view.removeAllViews()
        val teaser = data[position]
        // The holder keeps the teaser so that its click listener can report it.
        holder.setTeaser(teaser)
        // Read history is applied only when the teaser has an article id.
        teaser.articleId?.let { articleId ->
            holder.itemView.applyReadHistory(articleId)
        }
        FlexboxViewBinder.bindView(
            container = view,
            itemData = teaser,
            factory = factory,
            density = parserDensity,
            zipPath = null,
        )
    }
}
