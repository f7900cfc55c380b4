/*
 * Declares how composables obtain an image painter for a possibly null source, with a callback
 * that reports load success.
 */
package be.pellatix.advertising.banner.xandr.view

import android.content.Context
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter

interface ImagePainterProvider {

    @Composable
    fun provide(
        context: Context,
        data: String?,
        onSuccess: (Boolean) -> Unit
    ): AsyncImagePainter
}
