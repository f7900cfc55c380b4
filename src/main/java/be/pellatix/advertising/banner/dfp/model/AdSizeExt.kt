package be.pellatix.advertising.banner.dfp.model

import be.pellatix.advertising.banner.base.Size
import com.google.android.gms.ads.AdSize

/**
 * The Google Mobile Ads size of the same width and height.
 */
val Size.toAdSize: AdSize
    get() = AdSize(width, height)
