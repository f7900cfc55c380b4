/*
 * Supplies a remembered Coil painter that loads an image at its original size and reports
 * successful loads through the caller's callback. Hardware bitmaps are switched off whenever the
 * Espresso test class can be loaded.
 */
package be.pellatix.advertising.banner.xandr.view

import android.content.Context
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size

class DefaultImagePainterProvider : ImagePainterProvider {

    @Composable
    override fun provide(
        context: Context,
        data: String?,
        onSuccess: (Boolean) -> Unit
    ): AsyncImagePainter {
        return rememberAsyncImagePainter(
            model = ImageRequest.Builder(context)
                .allowHardware(!isRunningTest)
                .size(Size.ORIGINAL)
                .data(data)
                .listener(object : ImageRequest.Listener{
                    override fun onCancel(request: ImageRequest) = Unit

                    override fun onError(request: ImageRequest, result: ErrorResult) = Unit

                    override fun onStart(request: ImageRequest) = Unit

                    // Only success is reported, and always as true. Errors, cancels and starts are
                    // ignored, so callers never receive false from this listener.
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) = onSuccess.invoke(true)
                })
                .build()
        )
    }

    companion object {
        /**
         * Evaluated once, on first use. If Class.forName throws anything at all, the result is
         * false.
         */
        private val isRunningTest: Boolean by lazy {
            try {
                Class.forName("androidx.test.espresso.Espresso")
                true
            } catch (e: Throwable) {
                false
            }
        }
    }
}
