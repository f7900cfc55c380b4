/*
 * Shows a full-size, blurred snapshot of the article view while the bookmarking onboarding flag is
 * true. When the flag turns true, an effect reports the shown event to the view model and captures
 * the article view on the IO dispatcher. The capture callback stores the result of bitmap.blur()
 * in remembered state, but only if the flag is still true. When the flag turns false, the stored
 * bitmap is cleared. The image fades in and out as that state changes from null to a bitmap and
 * back.
 */
package nl.pellatix.edition.ui.articledetail

import android.graphics.Bitmap
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import com.q42.tolbaaken.Tolbaaken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.pellatix.ui.utils.PixelCopyListener
import nl.pellatix.ui.utils.blur
import nl.pellatix.ui.utils.captureView

@Composable
internal fun BookmarkingOnboardingContent(
    bookmarkingOnboardingIsVisible: MutableState<Boolean>,
    activity: ArticleDetailActivity,
    articleView: View
) {
    val state = remember { mutableStateOf<Bitmap?>(null) }

    // The effect is keyed on the flag's value, so each flip cancels the running effect and starts
    // a new one.
    LaunchedEffect(bookmarkingOnboardingIsVisible.value) {
        if (bookmarkingOnboardingIsVisible.value) {
            activity.viewModel.onBookmarkOnboardingShown()
        } else {
            state.value = null
            return@LaunchedEffect
        }
        withContext(Dispatchers.IO) {
            articleView.captureView(
                window = activity.window,
                listener = object : PixelCopyListener {
                    override fun onError(exception: IllegalStateException) {
                        Tolbaaken.warn("PixelCopyListener threw an error: ${exception.message}")
                    }

                    override fun onSuccess(bitmap: Bitmap) {
                        // The capture can finish after the flag has turned false and the state has
                        // been cleared, so this check stops a late bitmap from bringing the image
                        // back.
                        if (bookmarkingOnboardingIsVisible.value) {
                            state.value = bitmap.blur()
                        }
                    }
                }
            )
        }
    }

    AnimatedVisibility(
        visible = state.value != null,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        state.value?.let { bitmap ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .blur(30.dp)
                        .fillMaxSize()

                )
            }
        }
    }
}
