/*
 * Shows an in-app web view login screen inside a Compose scaffold, used in place of a custom tab.
 * The top bar holds a logo and a close icon, both chosen by the request's appearance, and the
 * content hosts a login web view obtained from PipOidc. The close icon and the web view's result
 * callback both report a LoginResult through PipOidc.onCustomTabLoginResult and then finish the
 * activity. The hosting activity therefore lives for exactly one login attempt.
 */
package net.pellatix.pipoidcsdk.chrometabs

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.pellatix.pipoidcsdk.PipOidc
import net.pellatix.pipoidcsdk.R
import net.pellatix.pipoidcsdk.api.RequestInfo
import net.pellatix.pipoidcsdk.model.LoginResult
import net.pellatix.pipoidcsdk.ui.Appearance

/**
 * Builds the full screen. toolbarBackgroundColor is a color resource id resolved through
 * colorResource, not a color value.
 */
@Suppress("unused")
@Composable
fun WebViewFallbackLogin(
    activity: AppCompatActivity,
    requestInfo: RequestInfo.Interactive,
    @ColorRes toolbarBackgroundColor: Int
) {
    // Scaffold hands its inner padding to content, and only the top part is forwarded, so the web
    // view starts below the bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    val image = when (requestInfo.appearance) {
                        // Only DARK selects the dark logo; every other appearance value falls
                        // through to the light one.
                        Appearance.DARK -> painterResource(id = R.drawable.dpg_media_account_logo_dark)
                        else -> painterResource(id = R.drawable.dpg_media_account_logo)
                    }
                    Image(
                        painter = image,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 4.dp, bottom = 4.dp, end = 32.dp)
                            .fillMaxSize()
                    )
                },
                navigationIcon = {
                    val color = when (requestInfo.appearance) {
                        // The tint contrasts with the bar: white for DARK, black for any other
                        // appearance.
                        Appearance.DARK -> Color.White
                        else -> Color.Black
                    }
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close",
                        tint = color,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .clickable {
                                // Closing counts as a cancel, so the waiting caller receives
                                // LoginCanceled instead of no result at all.
                                PipOidc.onCustomTabLoginResult(
                                    LoginResult.Failure.LoginCanceled()
                                )
                                // This call runs only after the cancel has been reported, so the
                                // result is sent before the activity goes away.
                                activity.finish()
                            }
                    )
                },
                backgroundColor = colorResource(id = toolbarBackgroundColor),
                elevation = 2.dp
            )
        },
        content = { paddingValues: PaddingValues ->
            WebViewFlow(
                activity = activity,
                requestInfo = requestInfo,
                paddingTop = paddingValues.calculateTopPadding()
            )
        }
    )
}

/**
 * Hosts the login web view as a classic Android view, padded down by the height of the top bar.
 */
@Composable
private fun WebViewFlow(
    activity: Activity,
    requestInfo: RequestInfo.Interactive,
    paddingTop: Dp
) {
    // The view comes from PipOidc rather than being created here. Android refuses to add a view
    // that still has a parent, so it is detached first.
    AndroidView(
        factory = { context ->
            PipOidc
                .getLoginWebView(
                    activity = activity,
                    requestInfo = requestInfo,
                    resultCallback = {
                        CoroutineScope(Dispatchers.Default).launch {
                            // The report runs on a Default-dispatcher coroutine, while finish()
                            // below runs right away without waiting for it.
                            PipOidc.onCustomTabLoginResult(loginResult = it)
                        }
                        activity.finish()
                    }
                )
                .apply {
                    // The web view may still be attached to a previous parent
                    (parent as? ViewGroup)?.let { parentView -> parentView.removeView(this) }
                }
        },
        modifier = Modifier
            .padding(top = paddingTop)
            .fillMaxSize()
    )
}
