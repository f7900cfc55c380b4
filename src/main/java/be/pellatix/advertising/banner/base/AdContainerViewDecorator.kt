/*
 * Applies AdUx settings to an AdContainer. decorate toggles the title and loading labels and sets
 * a default minimum height. resizeFit later replaces that minimum with the configured minimum plus
 * the title's measured height, converting dp to pixels through the injected converter.
 */
package be.pellatix.advertising.banner.base

import android.view.View
import be.pellatix.advertising.banner.base.model.AdUx
import be.pellatix.advertising.banner.base.view.AdContainer

/**
 * Decorates [AdContainer] instances.
 */
class AdContainerViewDecorator(private val dpPixelConverter: DpPixelConverter = DefaultDpPixelConverter) :
    ViewDecorator<AdContainer> {

    override fun decorate(view: AdContainer, adUx: AdUx) {
        with(view) {
            titleTextView.visibility = if (adUx.showAdvertisementLabel) View.VISIBLE else View.GONE
            stateLabelTextView.visibility = if (adUx.showLoadingLabel) View.VISIBLE else View.GONE

            minHeight = dpPixelConverter.dpToPx(context, adUx.defaultContainerHeight)
        }
    }

    override fun resizeFit(view: AdContainer, adUx: AdUx, adHeight: Int) {
        // measuredHeight is only set after a measure pass, so before one the title adds 0 pixels
        // to the minimum.
        view.minHeight =
            dpPixelConverter.dpToPx(view.context, adUx.minimumContainerHeight) + view.titleTextView.measuredHeight
    }
}
