package be.pellatix.advertising.banner.base.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import be.pellatix.advertising.banner.base.R
import be.pellatix.advertising.banner.base.databinding.ViewLoadingContainerBinding

/**
 * Common container for ads that will handle most of the layout work and provide helper methods.
 * It also provide a simple API and a Factory to facilitate integration.
 */
@Suppress("FunctionName")
public class AdContainer constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver {
    public val binding: ViewLoadingContainerBinding

    public lateinit var stateLabelTextView: TextView
    public lateinit var titleTextView: TextView

    /**
     * Finds any available ad in the current container.
     */
    public val ad: View?
        get() = if (childCount == 4) {
            getChildAt(3)
        } else {
            null
        }

    init {
        contentDescription = "Ad Container"

        val adContainerTheme = TypedValue().let { value ->
            if (context.theme.resolveAttribute(R.attr.adContainerTheme, value, true)) {
                // When the app theme sets adContainerTheme, its value is used as the style for the
                // container; otherwise the library's default style applies.
                value.data
            } else {
                R.style.Theme_Target_AdContainer
            }
        }

        // All container attributes are resolved through this wrapped context, so an app override
        // of adContainerTheme changes background, padding, visibility and title.
        val adContainerContext = ContextThemeWrapper(context, adContainerTheme)

        binding = ViewLoadingContainerBinding.inflate(
            LayoutInflater.from(adContainerContext),
            this,
        )

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        id = R.id.adContainer

        titleTextView = binding.adContainerTitleTextView
        stateLabelTextView = binding.adContainerLabelTextView

        val backgroundValue = adContainerContext.theme
            .resolveAttribute(R.attr.adContainerBackground)
        // A colour value is applied directly; any other value is loaded from the drawable resource
        // it refers to, and an unset attribute leaves the background as it is.
        if (backgroundValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
            setBackgroundColor(backgroundValue.data)
        } else if (backgroundValue.resourceId != 0) {
            background = ContextCompat.getDrawable(context, backgroundValue.resourceId)
        }

        val padHorizontal = adContainerContext
            .theme
            .resolveAttribute(R.attr.adContainerPaddingHorizontal)
            .dimenToPixels(adContainerContext)
        val padVertical = adContainerContext.theme
            .resolveAttribute(R.attr.adContainerPaddingVertical)
            .dimenToPixels(adContainerContext)
        setPadding(
            padHorizontal,
            padVertical,
            padHorizontal,
            padVertical,
        )

        stateLabelTextView.text = context.getText(R.string.loading_container_loading_label_text)

        // The theme attribute holds a raw visibility constant such as VISIBLE, INVISIBLE or GONE.
        visibility = adContainerContext.theme.resolveAttribute(R.attr.adContainerVisibility).data

        titleTextView.text = adContainerContext.getText(R.string.loading_container_title)
    }

    /**
     * Add a new [ad] to the container, below the title.
     */
    public fun addAd(ad: View) {
        ad.id = R.id.adContainerAd

        addView(
            ad,
            3,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                leftToLeft = LayoutParams.PARENT_ID
                rightToRight = LayoutParams.PARENT_ID
                // Anchoring to the barrier keeps the ad below whichever of the title or state
                // label is taller.
                topToBottom = binding.adContainerTitleBarrier.id
                bottomToBottom = LayoutParams.PARENT_ID
                constrainedHeight = true
            },
        )
    }

    /**
     * Shows the [ad] and the container, and hides the state label.
     */
    public fun showAd() {
        ad?.visibility = VISIBLE
        visibility = VISIBLE
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift.
        stateLabelTextView.visibility = INVISIBLE
    }

    /**
     * Removes the ad and hides the container.
     */
    public fun hideAd() {
        // The title, state label and barrier stay, so a later addAd can put a new ad at index 3.
        ad?.let { removeView(it) }
        visibility = GONE
    }

    /**
     * Use when an ad failed to load.
     */
    public fun showError() {
        ad?.visibility = INVISIBLE
        stateLabelTextView.run {
            visibility = VISIBLE
            text = context.getText(
                R.string.loading_container_error_label_text,
            )
        }
    }

    private fun TypedValue.dimenToPixels(context: Context): Int {
        // A resource ID of 0 means the dimension was given inline, so it is converted from complex
        // data; otherwise the referenced dimension resource is read.
        return if (this.resourceId == 0) {
            TypedValue.complexToDimensionPixelSize(data, context.resources.displayMetrics)
        } else {
            context.resources.getDimensionPixelSize(this.resourceId)
        }
    }

    public companion object Factory {
        public fun create(context: Context): AdContainer = AdContainer(context)
    }
}
