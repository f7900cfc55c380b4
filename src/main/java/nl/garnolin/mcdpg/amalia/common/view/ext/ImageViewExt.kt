package nl.garnolin.mcdpg.amalia.common.view.ext

import android.graphics.drawable.Drawable
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Set a drawable animated on an imageview
 * @param drawable The drawable you want to set on your imageview
 * @param alphaAnimationDuration The duration of each fade step in milliseconds
 */
internal fun ImageView.setDrawableAnimated(drawable: Drawable?, alphaAnimationDuration: Long = 150) {
    // A null drawable leaves the current image in place and runs no animation.
    if (drawable == null) return
    // Setting the same drawable again would only flash the view, so it is skipped.
    if (getDrawable() == drawable) return

    // Fades out from the view's current alpha rather than from full opacity.
    val animation = AlphaAnimation(alpha, 0f)
    animation.duration = alphaAnimationDuration
    this.startAnimation(animation)

    CoroutineScope(
        AmaliaKoinContext.instance.requireKoin("Inject koin instances")
            .get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher)
    ).launch {
        // Waits one fade step so the swap happens once the view has faded out.
        delay(alphaAnimationDuration)

        setImageDrawable(drawable)

        // Fades back in to full opacity with the new drawable shown.
        val animationFadeIn = AlphaAnimation(alpha, 1f)
        animationFadeIn.duration = alphaAnimationDuration
        startAnimation(animationFadeIn)
    }
}

/**
 * Load, convert and set image to image view.
 *
 * @param url The image url you want to set on your imageview
 */
internal fun ImageView.loadUrl(url: String) {
    try {
        // Any exception thrown while starting the load is swallowed, leaving the view unchanged.
        Glide.with(this)
            .load(url)
            .into(this)
    } catch (e: Exception) {
    }
}

internal fun ImageView.loadBlurredUrl(url: String, radius: Int, sampling: Int) {
    try {
        // The blur is applied as a bitmap transformation, so Glide blurs the decoded bitmap before
        // it is shown.
        Glide.with(this)
            .load(url)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(radius, sampling)))
            .into(this)
    } catch (e: Exception) {
    }
}

/**
 * Cancel any pending Glide load for this imageview and free its resources.
 */
fun ImageView.clear() {
    Glide.with(this).clear(this)
}
