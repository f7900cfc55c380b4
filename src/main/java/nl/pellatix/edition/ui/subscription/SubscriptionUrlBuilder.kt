/*
 * Rewrites a subscription page url so it carries the app's redirect target and an is_app flag,
 * while keeping the base's other query parameters.
 */
package nl.pellatix.edition.ui.subscription

import android.content.res.Resources
import android.net.Uri
import nl.pellatix.edition.R

/**
 * Builds the url that needs to be loaded by the subscription webview.
 */
class SubscriptionUrlBuilder(private val resources: Resources) {

    fun subscriptionUrl(base: String): String {
        val redirectUrl = resources.getString(R.string.subscription_sdk_redirect_url)

        val parcelableUri: Uri = Uri.parse(base)
        val builder: Uri.Builder = parcelableUri.buildUpon()
            .clearQuery()

        // These keys are dropped from the copy and appended again below, so ?a=1&is_app=0 becomes
        // ?a=1&afronden_redirect=<redirect>&is_app=true; a repeated other key keeps only its first
        // value, because getQueryParameter returns one.
        val keysToReplace = listOf("afronden_redirect", "is_app")

        parcelableUri.queryParameterNames
            .filter { !keysToReplace.contains(it) }
            .forEach { key -> builder.appendQueryParameter(key, parcelableUri.getQueryParameter(key)) }

        return builder
            .appendQueryParameter("afronden_redirect", redirectUrl)
            .appendQueryParameter("is_app", "true")
            .build()
            .toString()
    }
}
