/*
 * createIntent packs the article's images, the tapped image's index and a storage path prefix into
 * an intent, and onCreate unpacks them to build the whole screen in Compose. The screen is a
 * black, full-screen HorizontalPager with one column per image, plus a close button laid over the
 * top-left corner that finishes the activity. No state is kept in fields: the pager state is
 * remembered inside the composition, and the image list is captured by the content lambda.
 */
package nl.pellatix.edition.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.pellatix.edition.R
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.articledetail.ArticleImage
import nl.pellatix.edition.ui.menu.ToolbarIcon

/**
 * The photo carousel of a React Native article: swipes through the article's images, starting at
 * the tapped one, each with its caption and credit. Downloaded editions load their images from the
 * edition's storage.
 */
@AndroidEntryPoint
class PhotoCarouselActivity : Hilt_PhotoCarouselActivity() {

    @Inject
    lateinit var trackingManager: TrackingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The article's screen view is sent again when the reader comes back to it.
        trackingManager.screenView.cleanLastScreenViewEvent()
        // Without the image list there is nothing to show, so a missing extra throws
        // IllegalArgumentException here; createIntent always sets it.
        val images = requireNotNull(intent.getParcelableArrayListExtra<ArticleImage>(EXTRA_IMAGES))
        // A missing prefix becomes empty, and each storage path is then used as it stands.
        val storagePathPrefix = intent.getStringExtra(EXTRA_STORAGE_PATH_PREFIX).orEmpty()
        // Falls back to the first image when no position was given; createIntent always puts one.
        val start = intent.getIntExtra(EXTRA_POSITION, 0)
        setContent {
            // initialPage applies only when the state is first created, and the page count is read
            // from images.size. With three images and start 2, the pager opens on the last image.
            val pagerState = rememberPagerState(initialPage = start) { images.size }
            Box(Modifier.fillMaxSize().background(Color.Black)) {
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                    val image = images[page]
                    Column(Modifier.fillMaxSize()) {
                        // An image with a storage path loads from the prefix plus that path, so
                        // prefix "p/" and path "a.jpg" give "p/a.jpg"; otherwise it loads from the
                        // image's url. weight(1f) gives the image all the height the caption and
                        // credit leave free.
                        AsyncImage(
                            model = image.src.storagePath?.let { storagePathPrefix + it } ?: image.src.url,
                            contentDescription = image.caption,
                            modifier = Modifier.weight(1f).fillMaxWidth(),
                        )
                        // Caption and credit are each left out when null. The credit has no top
                        // padding, so it sits right under the caption.
                        image.caption?.let {
                            Text(it, color = colorResource(R.color.photo_carousel_caption_text), modifier = Modifier.padding(16.dp, 8.dp))
                        }
                        image.credit?.let {
                            Text(it, color = colorResource(R.color.photo_carousel_credit_text), modifier = Modifier.padding(16.dp, 0.dp, 16.dp, 16.dp))
                        }
                    }
                }
                // Declared after the pager in the same Box, so it is drawn above the pages.
                IconButton(onClick = ::finish, modifier = Modifier.align(Alignment.TopStart)) {
                    Icon(
                        painterResource(ToolbarIcon.Close.icon),
                        contentDescription = stringResource(ToolbarIcon.Close.description),
                        tint = Color.White,
                    )
                }
            }
        }
    }

    companion object {
        /** Declared in the manifest: the React Native bridge opens the carousel without a context. */
        private const val ACTION_PHOTO_CAROUSEL = "nl.pellatix.edition.action.PHOTO_CAROUSEL"
        /**
         * onCreate reads these keys back; createIntent and onCreate must use the same names.
         */
        private const val EXTRA_IMAGES = "images"
        private const val EXTRA_POSITION = "position"
        private const val EXTRA_STORAGE_PATH_PREFIX = "storagePathPrefix"

        /** No carousel when the tapped image is not among the article's images. */
        fun createIntent(image: ArticleImage, images: Array<ArticleImage>, storagePathPrefix: String): Intent? {
            // indexOf compares with equals, so the first image equal to the tapped one is chosen;
            // a result of -1 returns null, and the caller gets no intent.
            val position = images.indexOf(image).takeIf { it >= 0 } ?: return null
            // The intent carries the action but no class. The array is copied into an ArrayList
            // because the parcelable list extra takes one.
            return Intent(ACTION_PHOTO_CAROUSEL)
                .putParcelableArrayListExtra(EXTRA_IMAGES, ArrayList(images.asList()))
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_STORAGE_PATH_PREFIX, storagePathPrefix)
        }
    }
}
