/*
 * OkHttp interceptor that stamps every outgoing request with app version, OS version, app type and
 * brand headers before passing it down the chain.
 */
package nl.pellatix.edition.util.httpnetwork

import android.os.Build
import nl.pellatix.common.AppFeature
import nl.pellatix.edition.featuretoggle.isFeatureToggled
import okhttp3.Interceptor
import okhttp3.Response

class AppVersionInterceptor(private val appFeature: AppFeature) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // AppFeature chooses between the two type strings; its logic lives in that class.
        val appType = appFeature.conditional("android-go", "android-edition")
        // The toggle is checked on every request, so flipping it takes effect without rebuilding
        // the client.
        val version = if (isFeatureToggled("simulate-force-update")) {
            "android-5.51.0"
        } else {
            "android-6.13.0"
        }
        // addHeader appends rather than replaces, so any header already set on the request is kept
        // alongside these.
        val request = chain.request().newBuilder()
            .addHeader("x-app-version", version)
            .addHeader("x-os-version", "android ${Build.VERSION.SDK_INT}")
            .addHeader("x-android-version", "android ${Build.VERSION.RELEASE}")
            .addHeader("x-app-type", appType)
            .addHeader("x-brand", "li")
            .build()

        return chain.proceed(request)
    }
}
