package unnamed

import android.content.Context

import be.pellatix.advertising.banner.base.ImageLoader

/**
 * The image loader the app hands to the advertising SDK for its branding images.
 */
class AdvertisementImageLoader(val context: Context) : ImageLoader
