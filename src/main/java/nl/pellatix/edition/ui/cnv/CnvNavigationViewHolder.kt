/*
 * Binds one thumbnail cell: it sets the page number, loads the item's image with Glide using a 250
 * ms cross-fade, and shows the selection marker when the cell's position equals the current item.
 * Every bind first sets the loading colour as the background. It switches to white only when Glide
 * reports the image ready, so a cell with no file name or a failed load keeps the loading colour.
 */
package nl.pellatix.edition.ui.cnv

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import nl.pellatix.domain.cnv.pdf.data.enity.CnvNavigationItem
import nl.pellatix.edition.R
import nl.pellatix.edition.databinding.ListItemCnvNavigationBinding
import nl.pellatix.edition.ui.view.LifeCycleAwareViewHolder

class CnvNavigationViewHolder(
    parentLifeCycleOwner: LifecycleOwner,
    private val binding: ListItemCnvNavigationBinding
) : LifeCycleAwareViewHolder(parentLifeCycleOwner, binding.root) {

    fun bind(item: CnvNavigationItem, position: Int, currentItem: Int) {
        // The background is reset on every bind because view holders are reused, and a recycled
        // cell would otherwise keep the white background of its earlier image.
        setTransparentImageBackground()
        binding.pageNumber = item.nr

        // A null file name skips the Glide request entirely.
        item.fileName?.let {
            Glide.with(binding.imageViewListItemCnvNavigationImage)
                .load(it)
                .listener(object : RequestListener<Drawable> {

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide, and the background
                        // keeps the loading colour.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        setWhiteImageBackground()

                        // Returning false lets Glide still set the drawable into the view with the
                        // cross-fade.
                        return false
                    }
                })
                .transition(DrawableTransitionOptions.withCrossFade(250))
                .into(binding.imageViewListItemCnvNavigationImage)
        }

        // For example, with currentItem 3, only the holder bound at position 3 shows the marker,
        // and every other cell removes it with GONE.
        if (currentItem == position) {
            binding.viewSelected.visibility = View.VISIBLE
        } else {
            binding.viewSelected.visibility = View.GONE
        }
    }

    private fun setWhiteImageBackground() {
        binding.imageViewListItemCnvNavigationImage.setBackgroundColor(
            ContextCompat.getColor(binding.imageViewListItemCnvNavigationImage.context, R.color.white)
        )
    }

    private fun setTransparentImageBackground() {
        binding.imageViewListItemCnvNavigationImage.setBackgroundColor(
            ContextCompat.getColor(
                binding.imageViewListItemCnvNavigationImage.context,
                R.color.cnv_image_loading_color
            )
        )
    }
}
